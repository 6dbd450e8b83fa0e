/*
 * Checks what a fired bullet does once it is in the world: it hurts a living target without
 * lodging in it, it vanishes inside a block, energy guns set their target on fire, and each bullet
 * is drawn as a sprite. Each test builds a fresh world and player through Game, arms the player
 * and fires with Game.shoot, which already ticks once. It then ticks again so the bullet can move
 * and collide before the assertions. The guns provider reuses Game's table, so the drawing check
 * covers every gun.
 */
package net.mcreator.gun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.mcreator.gun.Game.Gun;
import net.mcreator.gun.item.WinchesterRifleItem;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;

class BulletsTest {
	/**
	 * Reading Game.SERVER here makes initialising this class run Game's static setup, so the mod
	 * is loaded before any test body runs.
	 */
	private static final MinecraftServer SERVER = Game.SERVER;

	static Stream<Gun> guns() {
		return Game.guns();
	}

	@Test
	void aBulletThatHitsALivingEntityHurtsItAndLeavesNoArrowInIt() {
		ServerWorld world = Game.world();
		Game.Mob target = Game.Mob.in(world, 0, 0, 2);
		ServerPlayerEntity player = Game.player(world);
		Game.arm(player, "kp", "pistol_bullet", 10);
		Game.shoot(player);
		world.tick();
		// Speed 3 times damage 1.5, rounded up.
		assertEquals(15, target.getHealth());
		assertEquals(0, target.func_85035_bI());
		assertFalse(target.isBurning());
		assertTrue(Game.bullets(world).isEmpty());
	}

	@Test
	void aBulletThatEntersABlockIsGoneThatTick() {
		ServerWorld world = Game.world();
		world.func_180501_a(new BlockPos(0, 1, 2), Blocks.field_150340_R.func_176223_P(), 3);
		ServerPlayerEntity player = Game.player(world);
		Game.arm(player, "kp", "pistol_bullet", 10);
		Game.shoot(player);
		// One bullet still exists after the shot's own tick, so its absence after the next tick
		// comes from entering the block.
		assertEquals(1, Game.bullets(world).size());
		world.tick();
		assertTrue(Game.bullets(world).isEmpty());
	}

	@ParameterizedTest
	@ValueSource(strings = {"dr_637, extreme_powered_energy", "fs_048, energy_pack", "st_940, laser"})
	void anEnergyShotSetsItsTargetOnFire(String gunAndAmmo) {
		ServerWorld world = Game.world();
		Game.Mob target = Game.Mob.in(world, 0, 0, 3);
		ServerPlayerEntity player = Game.player(world);
		// The parameter holds the gun name and the ammo name, split on comma-space.
		Game.arm(player, gunAndAmmo.split(", ")[0], gunAndAmmo.split(", ")[1], 10);
		Game.shoot(player);
		world.tick();
		assertTrue(target.getHealth() < 20);
		assertTrue(target.isBurning());
	}

	@ParameterizedTest
	@MethodSource("guns")
	void eachBulletIsDrawnAsASpriteOfTheGunsShot(Gun gun) {
		Entity bullet = Game.bulletType(gun.bullet).func_200721_a(Game.world());
		EntityRenderer<? super Entity> renderer = StandInLauncher.getRenderManager().getRenderer(bullet);
		assertInstanceOf(SpriteRenderer.class, renderer);
		// render answers the name of the item the sprite shows, which must equal the last column
		// of the gun's row.
		assertEquals(gun.sprite, renderer.render(bullet));
	}

	@Test
	void theWinchesterRifleBulletIsRegisteredAndDrawnAsASprite() {
		// The Winchester rifle has no row in Game's gun table, so its bullet type is checked here
		// on its own.
		assertTrue(ForgeRegistries.ENTITIES.getValues().contains(WinchesterRifleItem.arrow));
		Entity bullet = WinchesterRifleItem.arrow.func_200721_a(Game.world());
		EntityRenderer<? super Entity> renderer = StandInLauncher.getRenderManager().getRenderer(bullet);
		assertInstanceOf(SpriteRenderer.class, renderer);
		assertEquals("minecraft:gold_block", renderer.render(bullet));
	}
}
