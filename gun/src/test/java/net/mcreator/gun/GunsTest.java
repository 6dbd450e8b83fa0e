/*
 * Checks how each gun in Game's table fires. Release guns must fire only when the use stops, and
 * held guns on the first tick of use, after which the use ends. Every shot starts the gun's
 * cooldown, and a gun's static shoot aims a mob's shot at its target. assertOneShot gathers what
 * every player shot must leave behind. The remaining tests cover missing ammo, creative play,
 * which stack ammo is taken from, emptied stacks, breaking at max damage and users that must never
 * fire.
 */
package net.mcreator.gun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.mcreator.gun.Game.Gun;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

class GunsTest {
	private static final MinecraftServer SERVER = Game.SERVER;

	static Stream<Gun> releaseGuns() {
		return Game.guns().filter(gun -> gun.release);
	}

	static Stream<Gun> heldGuns() {
		return Game.guns().filter(gun -> !gun.release);
	}

	static Stream<Gun> guns() {
		return Game.guns();
	}

	/**
	 * The checks every player shot must pass: one bullet of the gun's entity type and damage,
	 * pickup allowed as for a survival player, ammo down from 10 to 9, one point of durability
	 * used, and the gun's sound played last.
	 */
	private static void assertOneShot(ServerWorld world, Gun gun, ItemStack gunStack, ItemStack ammo) {
		List<AbstractArrowEntity> bullets = Game.bullets(world);
		assertEquals(1, bullets.size());
		assertSame(Game.bulletType(gun.bullet), bullets.get(0).func_200600_R());
		assertEquals(gun.damage, bullets.get(0).getDamage());
		assertEquals(AbstractArrowEntity.PickupStatus.ALLOWED, bullets.get(0).field_70251_a);
		assertEquals(9, ammo.getCount());
		assertEquals(1, gunStack.getDamage());
		assertEquals(gun.sound, Game.lastSound(world));
	}

	@ParameterizedTest
	@MethodSource("releaseGuns")
	void releaseFiresOneBulletOfTheGun(Gun gun) {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		ItemStack gunStack = Game.arm(player, gun.name, gun.ammo, 10);
		ActionResult<ItemStack> use = gunStack.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		assertEquals(ActionResultType.SUCCESS, use.getType());
		assertSame(gunStack, use.getResult());
		// Two ticks with the use still active must not fire a release gun.
		world.tick();
		world.tick();
		assertTrue(Game.bullets(world).isEmpty());
		player.func_184597_cx();
		assertOneShot(world, gun, gunStack, player.field_71071_by.field_70462_a.get(5));
	}

	@ParameterizedTest
	@MethodSource("heldGuns")
	void oneTickOfUseFiresOnceAndEndsTheUse(Gun gun) {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		ItemStack gunStack = Game.arm(player, gun.name, gun.ammo, 10);
		gunStack.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
		// The use call alone fires nothing; the first tick fires and ends the use, and the second
		// tick shows that no further bullet follows.
		assertTrue(Game.bullets(world).isEmpty());
		world.tick();
		assertFalse(player.isHandActive());
		world.tick();
		assertOneShot(world, gun, gunStack, player.field_71071_by.field_70462_a.get(5));
	}

	@ParameterizedTest
	@MethodSource("guns")
	void aShotStartsTheGunsCooldown(Gun gun) {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		Game.arm(player, gun.name, gun.ammo, 10);
		Game.shoot(player);
		// The cooldown must still hold at the start of each of its ticks. kp, with 8, is checked 8
		// times with a tick after each and then found clear; a gun with 0 skips the loop and must
		// be clear right after the shot.
		for (int tick = 1; tick <= gun.cooldown; tick++) {
			assertTrue(player.func_184811_cZ().func_185141_a(Game.item(gun.name)), "tick " + tick);
			world.tick();
		}
		assertFalse(player.func_184811_cZ().func_185141_a(Game.item(gun.name)));
	}

	@ParameterizedTest
	@MethodSource("guns")
	void aMobShotIsAimedAtTheTarget(Gun gun) throws ReflectiveOperationException {
		ServerWorld world = Game.world();
		LivingEntity shooter = Game.Mob.in(world, 0, 0, 0);
		LivingEntity target = Game.Mob.in(world, 0, 0, 10);
		// The element column names a class in net.mcreator.gun.item, which must have a public
		// shoot(LivingEntity, LivingEntity); invoking it with null as the receiver works only for
		// a static method.
		Class.forName("net.mcreator.gun.item." + gun.element).getMethod("shoot", LivingEntity.class, LivingEntity.class).invoke(null, shooter, target);
		AbstractArrowEntity bullet = Game.bullets(world).get(0);
		assertSame(Game.bulletType(gun.bullet), bullet.func_200600_R());
		assertEquals(gun.damage, bullet.getDamage());
		Vector3d motion = bullet.func_213322_ci();
		// The target stands 10 blocks along z, so a z part above 0.8 of the speed keeps the shot
		// within about 37 degrees of a straight line at it.
		assertTrue(motion.field_72449_c > 0.8 * motion.length(), "towards the target");
		assertEquals(gun.sound, Game.lastSound(world));
		float pitch = world.getPlayedSounds().get(0).pitch;
		assertTrue(pitch > 0.66F && pitch <= 1F, "pitch " + pitch);
	}

	@Test
	void withoutItsAmmoAndNotCreativeNothingFiresNothingIsTakenNoProcedureRuns() {
		// Both guns are armed with pistol_bullet, which is neither's ammo (flintlock takes bullet
		// and ar takes ar_bullet), so one release gun and one held gun are covered.
		for (String gun : new String[]{"flintlock", "ar"}) {
			ServerWorld world = Game.world();
			ServerPlayerEntity player = Game.player(world);
			ItemStack gunStack = Game.arm(player, gun, "pistol_bullet", 10);
			Game.shoot(player);
			assertTrue(Game.bullets(world).isEmpty(), gun);
			assertEquals(10, player.field_71071_by.field_70462_a.get(5).getCount(), gun);
			assertEquals(0, gunStack.getDamage(), gun);
			// No cooldown, no active use and no sound show the gun did nothing beyond refusing to
			// fire.
			assertFalse(player.func_184811_cZ().func_185141_a(gunStack.func_77973_b()), gun);
			assertFalse(player.isHandActive(), gun);
			assertEquals("none", Game.lastSound(world), gun);
		}
	}

	@Test
	void aCreativePlayerFiresWithoutAmmoAndKeepsTheInventory() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		player.field_71075_bZ.field_75098_d = true;
		// Count 0 leaves slot 5 empty, while matching ammo waits in slot 7 and must stay at 3.
		Game.arm(player, "sniper", "bullet", 0);
		player.field_71071_by.field_70462_a.set(7, Game.stack("bullet", 3));
		Game.shoot(player);
		assertEquals(1, Game.bullets(world).size());
		assertEquals(AbstractArrowEntity.PickupStatus.CREATIVE_ONLY, Game.bullets(world).get(0).field_70251_a);
		assertEquals(3, player.field_71071_by.field_70462_a.get(7).getCount());
	}

	@Test
	void ammoInTheOffHandIsTakenBeforeTheInventory() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		Game.arm(player, "kp", "pistol_bullet", 10);
		player.setHeldItem(Hand.OFF_HAND, Game.stack("pistol_bullet", 4));
		Game.shoot(player);
		// The off-hand stack goes from 4 to 3 while slot 5 keeps its 10.
		assertEquals(3, player.func_184586_b(Hand.OFF_HAND).getCount());
		assertEquals(10, player.field_71071_by.field_70462_a.get(5).getCount());
	}

	@Test
	void anEmptiedAmmoStackLeavesTheInventory() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		Game.arm(player, "st_940", "laser", 1);
		Game.shoot(player);
		assertEquals(1, Game.bullets(world).size());
		// assertSame requires the slot to hold the shared empty stack itself, not an ammo stack
		// left at count 0.
		assertSame(ItemStack.field_190927_a, player.field_71071_by.field_70462_a.get(5));
	}

	@Test
	void aGunBreaksAtItsMaxDamage() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		ItemStack gunStack = Game.arm(player, "fs_048", "energy_pack", 10);
		// One point below breaking: the shot's single point of damage must empty the gun's stack
		// while the bullet still leaves.
		gunStack.func_196085_b(99);
		Game.shoot(player);
		assertEquals(1, Game.bullets(world).size());
		assertTrue(gunStack.func_190926_b());
	}

	@Test
	void aClientWorldOrAUserWhoIsNotAPlayerNeverFires() {
		ServerWorld server = Game.world();
		ServerPlayerEntity player = Game.player(server);
		World client = new World(true, World.field_234918_g_, Game.SERVER) {
		};
		client.func_217376_c(player);
		Game.arm(player, "flintlock", "bullet", 10);
		Game.shoot(player);
		assertTrue(Game.bullets(client).isEmpty());

		Game.Mob mob = Game.Mob.in(server, 0, 0, 0);
		mob.setHeldItem(Hand.MAIN_HAND, Game.stack("ar", 1));
		mob.setHeldItem(Hand.OFF_HAND, Game.stack("ar_bullet", 10));
		// The mob holds the right gun with its ammo in the off hand and goes through use, one tick
		// and release, yet it fires nothing and keeps all 10.
		mob.func_184598_c(Hand.MAIN_HAND);
		server.tick();
		mob.func_184597_cx();
		assertTrue(Game.bullets(server).isEmpty());
		assertEquals(10, mob.func_184586_b(Hand.OFF_HAND).getCount());
	}
}
