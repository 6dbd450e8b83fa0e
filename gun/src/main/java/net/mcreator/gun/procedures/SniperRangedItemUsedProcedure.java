/*
 * Whatever func_77973_b returns for the stack is what the cooldown is set on, through the player's
 * func_184811_cZ. Non-player entities change nothing, and neither does a missing "entity" entry,
 * since null fails the instanceof test.
 */
package net.mcreator.gun.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * Run by SniperItem after a shot: puts the gun on cooldown for 40 ticks for the player who
 * fired it, read from the keys "entity" and "itemstack".
 */
public class SniperRangedItemUsedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// 40 ticks is 2 seconds, the same as CooldownProcedure.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 40);
	}
}
