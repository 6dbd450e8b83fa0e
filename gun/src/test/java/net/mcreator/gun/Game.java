/*
 * Loads the mod once through StandInLauncher into a MinecraftServer and gives the tests their
 * shared helpers. The GUNS table is parsed into Gun values for parameterized tests. world, player,
 * arm and shoot let a test act as a player would, usually called in that order, and bullets and
 * lastSound read back what the world holds afterwards. Mob is a plain living entity used as
 * target, traveller or shooter; Mob.in places it and adds it to a world.
 */
package net.mcreator.gun;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod loaded once in the stand-in, as the program is joined, and what a test does as a
 * player or the game would. Each test plays in a world of its own.
 */
final class Game {
	/**
	 * Set during class initialisation; if loading fails, the first use of Game throws
	 * ExceptionInInitializerError and later uses throw NoClassDefFoundError.
	 */
	static final MinecraftServer SERVER = load();

	/**
	 * The guns: name, element class, ammo, bullet type, damage, sound, cooldown ticks, whether it
	 * fires on release (else while held), and the item its bullet is drawn as.
	 */
	private static final String[] GUNS = {
			"flintlock, FlintlockItem, bullet, entitybulletflintlock, 1.25, gun:handgunshoot, 40, release, minecraft:gold_block",
			"handgun, HandgunItem, bullet, entitybullethandgun, 0.75, minecraft:entity.firework_rocket.large_blast_far, 20, release, minecraft:gold_block",
			"dr_637, DR637Item, extreme_powered_energy, entitybulletdr_637, 7, gun:lasershot, 0, release, gun:asdfadsf",
			"fs_048, FS048Item, energy_pack, entitybulletfs_048, 3, gun:lasershot, 0, release, gun:ad",
			"iron_sight_sniper, IronSightSniperItem, bullet, entitybulletiron_sight_sniper, 4, gun:snipershot, 0, release, gun:bullet",
			"kp, KPItem, pistol_bullet, entitybulletkp, 1.5, gun:pistolshot, 8, release, gun:pistol_bullet",
			"raygun, RaygunItem, energy_pack, entitybulletraygun, 5, gun:lasershot, 0, release, gun:drt",
			"skp, SKPItem, pistol_bullet, entitybulletskp, 1.5, gun:suppresedpistol, 8, release, gun:pistol_bullet",
			"sniper, SniperItem, bullet, entitybulletsniper, 4, gun:snipershot, 40, release, gun:bullet",
			"ar, ARItem, ar_bullet, entitybulletar, 2, gun:arshot, 0, held, gun:ar_bullet",
			"kar, KARItem, ar_bullet, entitybulletkar, 2, gun:arshot, 0, held, gun:ar_bullet",
			"kbp_9_a_91, KBP9A91Item, pistol_bullet, entitybulletkbp_9_a_91, 4, gun:pistolshot, 0, held, minecraft:iron_nugget",
			"mp_5_k, MP5KItem, pistol_bullet, entitybulletmp_5_k, 3, gun:mp5k, 0, held, gun:pistol_bullet",
			"reinforced_ar, ReinforcedARItem, ar_bullet, entitybulletreinforced_ar, 2, gun:arshot, 0, held, gun:ar_bullet",
			"skar, SKARItem, ar_bullet, entitybulletskar, 2, gun:suppressedar, 0, held, gun:ar_bullet",
			"smg_3d, SMG3dItem, pistol_bullet, entitybulletsmg_3d, 1.5, gun:pistolshot, 0, held, gun:pistol_bullet",
			"st_940, ST940Item, laser, entitybulletst_940, 3, gun:lasershot, 0, held, gun:laser",
			"suppressedar, SuppressedARItem, ar_bullet, entitybulletsuppressedar, 2, gun:suppressedar, 0, held, gun:ar_bullet"
	};

	/**
	 * Wraps the checked exception so that load can serve as a static field initialiser.
	 */
	private static MinecraftServer load() {
		try {
			return StandInLauncher.load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static Stream<Gun> guns() {
		// Parses the rows afresh on each call, in table order.
		return Arrays.stream(GUNS).map(Gun::new);
	}

	static ServerWorld world() {
		// A new ServerWorld on each call, always with the overworld key, so entities and played
		// sounds never carry over between tests.
		return new ServerWorld(SERVER, World.field_234918_g_);
	}

	static ServerPlayerEntity player(ServerWorld world) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// Adding the player to the world lets world ticks and getEntities see it.
		world.func_217376_c(player);
		return player;
	}

	static Item item(String name) {
		// A bare name gets the gun namespace: "kp" becomes gun:kp, while "minecraft:gold_block" is
		// used as given.
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name.contains(":") ? name : "gun:" + name));
	}

	static ItemStack stack(String name, int count) {
		return new ItemStack(item(name), count);
	}

	/**
	 * Puts the gun in the main hand and the ammo in slot 5, and answers the gun.
	 */
	static ItemStack arm(PlayerEntity player, String gun, String ammo, int count) {
		ItemStack stack = stack(gun, 1);
		player.setHeldItem(Hand.MAIN_HAND, stack);
		// A count of 0 stores the shared empty stack rather than an ammo stack of count 0, which
		// is how tests arm a gun with nothing to fire.
		player.field_71071_by.field_70462_a.set(5, count == 0 ? ItemStack.field_190927_a : stack(ammo, count));
		return stack;
	}

	/**
	 * Right-click with the main hand, one tick of the world, then let go.
	 */
	static void shoot(PlayerEntity player) {
		player.func_184586_b(Hand.MAIN_HAND).func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
		// Held guns fire during this tick between use and release; release guns fire on the
		// release that follows.
		player.field_70170_p.tick();
		player.func_184597_cx();
	}

	static List<AbstractArrowEntity> bullets(World world) {
		// Counts every arrow entity in the world as a bullet, whatever its type.
		return world.getEntities().stream().filter(e -> e instanceof AbstractArrowEntity).map(e -> (AbstractArrowEntity) e).collect(Collectors.toList());
	}

	static String lastSound(World world) {
		List<World.PlayedSound> sounds = world.getPlayedSounds();
		// Answers "none" when nothing has played, otherwise the registry name of the most recent
		// sound.
		return sounds.isEmpty() ? "none" : sounds.get(sounds.size() - 1).sound.getRegistryName().toString();
	}

	static EntityType<?> bulletType(String name) {
		// Always in the gun namespace, e.g. "entitybulletkp" looks up gun:entitybulletkp.
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation("gun", name));
	}

	static final class Gun {
		final String name;
		final String element;
		final String ammo;
		final String bullet;
		final double damage;
		final String sound;
		final int cooldown;
		final boolean release;
		final String sprite;

		/**
		 * Splits on comma-space exactly, so a row with fewer than nine fields throws
		 * ArrayIndexOutOfBoundsException. release is true only for the literal word release, and
		 * any other value means held.
		 */
		Gun(String row) {
			String[] f = row.split(", ");
			name = f[0];
			element = f[1];
			ammo = f[2];
			bullet = f[3];
			damage = Double.parseDouble(f[4]);
			sound = f[5];
			cooldown = Integer.parseInt(f[6]);
			release = f[7].equals("release");
			sprite = f[8];
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * A living thing that is not a player.
	 */
	static class Mob extends LivingEntity {
		/**
		 * One type shared by every Mob, sized 0.6 wide and 1.95 high.
		 */
		static final EntityType<Mob> TYPE = EntityType.Builder.<Mob>func_220322_a(Mob::new, EntityClassification.MISC).func_220321_a(0.6F, 1.95F).func_206830_a("mob");

		Mob(EntityType<Mob> type, World world) {
			super(type, world);
		}

		static Mob in(World world, double x, double y, double z) {
			Mob mob = new Mob(TYPE, world);
			// The position is set before the mob joins the world, so it is there from its first
			// tick.
			mob.setPosition(x, y, z);
			world.func_217376_c(mob);
			return mob;
		}
	}
}
