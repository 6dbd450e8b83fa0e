/*
 * Checks the igniter item and the portal block of the distant planet dimension. ignite puts a
 * fresh igniter in the main hand and uses it on the top face of a block, so any portal appears one
 * block above the clicked position. The first test sends a mob through a portal to the planet and
 * back. The others check that a passenger stays where it is and that the igniter respects edit
 * rights and occupied space.
 */
package net.mcreator.gun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.gun.world.dimension.DistantPlanetDimension;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

class DistantPlanetTest {
	private static final MinecraftServer SERVER = Game.SERVER;

	/**
	 * Each call replaces the main-hand stack, so the durability read afterwards is always that of
	 * a new igniter after a single use.
	 */
	private static ActionResultType ignite(ServerPlayerEntity player, BlockPos clicked) {
		player.setHeldItem(Hand.MAIN_HAND, Game.stack("distant_planet", 1));
		return player.func_184586_b(Hand.MAIN_HAND).func_77973_b().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, clicked, Direction.UP));
	}

	@Test
	void theIgniterPlacesAPortalThatSendsAnEntityToTheDistantPlanetAndBack() {
		// These are the server's own worlds, shared by every test in the class, which is why each
		// test works at its own x (100, 200, 300).
		ServerWorld overworld = SERVER.func_71218_a(World.field_234918_g_);
		ServerWorld planet = SERVER.func_71218_a(DistantPlanetDimension.type);
		ServerPlayerEntity player = Game.player(overworld);
		assertEquals(ActionResultType.SUCCESS, ignite(player, new BlockPos(100, 63, 0)));
		assertSame(DistantPlanetDimension.portal, overworld.func_180495_p(new BlockPos(100, 64, 0)).getBlock());
		assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).getDamage());

		// Standing at the centre of the portal block placed at (100, 64, 0).
		Game.Mob traveller = Game.Mob.in(overworld, 100.5, 64, 0.5);
		overworld.tick();
		assertSame(planet, traveller.field_70170_p);
		assertTrue(planet.getEntities().contains(traveller));
		assertFalse(overworld.getEntities().contains(traveller));

		// A portal is placed at the same coordinates on the planet; going back after one tick
		// shows the traveller arrived standing in it.
		DistantPlanetDimension.portal.portalSpawn(planet, new BlockPos(100, 64, 0));
		planet.tick();
		assertSame(overworld, traveller.field_70170_p);
	}

	@Test
	void aPassengerInThePortalStays() {
		ServerWorld overworld = SERVER.func_71218_a(World.field_234918_g_);
		DistantPlanetDimension.portal.portalSpawn(overworld, new BlockPos(200, 64, 0));
		Game.Mob rider = Game.Mob.in(overworld, 200.5, 64, 0.5);
		// The mount stands far from the portal, so only the rider is in it, and its riding is what
		// must keep it from travelling.
		rider.startRiding(Game.Mob.in(overworld, 300, 64, 0));
		overworld.tick();
		assertSame(overworld, rider.field_70170_p);
	}

	@Test
	void theIgniterFailsWhereThePlayerMayNotEditAndPlacesNothingWhereThereIsNoAir() {
		ServerWorld world = Game.world();
		ServerPlayerEntity player = Game.player(world);
		player.field_71075_bZ.field_75099_e = false;
		assertEquals(ActionResultType.FAIL, ignite(player, new BlockPos(0, 63, 0)));
		assertTrue(world.func_175623_d(new BlockPos(0, 64, 0)));
		assertEquals(0, player.func_184586_b(Hand.MAIN_HAND).getDamage());

		player.field_71075_bZ.field_75099_e = true;
		// With the space above now filled, the use still succeeds and costs durability, but the
		// block stays in place.
		world.func_180501_a(new BlockPos(0, 64, 0), Blocks.field_150340_R.func_176223_P(), 3);
		assertEquals(ActionResultType.SUCCESS, ignite(player, new BlockPos(0, 63, 0)));
		assertSame(Blocks.field_150340_R, world.func_180495_p(new BlockPos(0, 64, 0)).getBlock());
		ItemStack igniter = player.func_184586_b(Hand.MAIN_HAND);
		assertEquals(1, igniter.getDamage());
	}
}
