/*
 * Makes no type or null check: any entity is set alight, living or not, and a missing "entity"
 * entry throws a NullPointerException.
 */
package net.mcreator.gun.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * Run by EnergySwordItem on each hit: sets the hit entity, read from the key "entity", on fire for
 * 5 seconds.
 */
public class EnergySwordLivingEntityIsHitWithToolProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		entity.func_70015_d(5);
	}
}
