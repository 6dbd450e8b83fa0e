/*
 * Checks the mod's items beyond firing: attack modifiers on the guns that also serve as melee
 * weapons, tooltip lines, the knife's and energy sword's tiers, the sword's fire on hit, and
 * soldier armour stats and texture paths. Items come from the registry through Game.item and their
 * methods are called directly. A world and a mob appear only where a hit needs a target.
 */
package net.mcreator.gun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

class ItemsTest {
	private static final MinecraftServer SERVER = Game.SERVER;

	@ParameterizedTest
	@ValueSource(strings = {"kar", "kp", "skar", "skp"})
	void meleeGunsAddAttackInTheMainHandOnly(String gun) {
		Multimap<Attribute, AttributeModifier> mainHand = Game.item(gun).func_111205_h(EquipmentSlotType.MAINHAND);
		// Only the first modifier of each of the two attributes is read, giving 3 and -2.4.
		assertEquals(3, mainHand.get(Attributes.field_233823_f_).iterator().next().getAmount());
		assertEquals(-2.4, mainHand.get(Attributes.field_233825_h_).iterator().next().getAmount());
		assertTrue(Game.item(gun).func_111205_h(EquipmentSlotType.OFFHAND).isEmpty());
	}

	@ParameterizedTest
	@CsvSource({"kbp_9_a_91, 9mm AR", "mp_5_k, 3D Model", "reinforced_ar, Adds 500 more durability", "smg_3d, First 3D model gun made",
			"energy_sword, Blade with Pure Energy"})
	void tooltipsShowTheirLine(String item, String line) {
		List<ITextComponent> tooltip = new ArrayList<>();
		// The tooltip flag is passed as null, and the item must add exactly one line.
		Game.item(item).func_77624_a(Game.stack(item, 1), Game.world(), tooltip, null);
		assertEquals(1, tooltip.size());
		assertEquals(line, tooltip.get(0).getString());
	}

	@Test
	void theCombatKnifeAndTheEnergySwordHaveTheirTiers() {
		SwordItem knife = (SwordItem) Game.item("combat_knife");
		assertEquals(150, knife.getMaxDamage());
		assertEquals(5, knife.getAttackDamage());
		// Repair is checked both ways: one material is accepted and another refused.
		assertTrue(knife.getIsRepairable(Game.stack("combat_knife", 1), new ItemStack(Items.field_151042_j, 1)));
		assertFalse(knife.getIsRepairable(Game.stack("combat_knife", 1), new ItemStack(Items.field_191525_da, 1)));
		SwordItem sword = (SwordItem) Game.item("energy_sword");
		assertEquals(100000, sword.getMaxDamage());
		assertEquals(21, sword.getAttackDamage());
		assertTrue(sword.getIsRepairable(Game.stack("energy_sword", 1), Game.stack("pure_energy", 1)));
		assertFalse(sword.getIsRepairable(Game.stack("energy_sword", 1), new ItemStack(Items.field_151042_j, 1)));
		assertTrue(sword.isImmuneToFire());
	}

	@Test
	void aHitWithTheEnergySwordSetsTheTargetOnFire() {
		ServerWorld world = Game.world();
		Game.Mob target = Game.Mob.in(world, 0, 0, 1);
		ItemStack sword = Game.stack("energy_sword", 1);
		// The hit takes the stack, the target and a player as attacker; it must set 100 ticks of
		// fire and wear one point off the sword.
		sword.func_77973_b().func_77644_a(sword, target, Game.player(world));
		assertEquals(100, target.getFireTimer());
		assertEquals(1, sword.getDamage());
	}

	@Test
	void soldierArmourHasTheMaterialsDurabilityDefenceAndTextures() {
		ArmorItem helmet = (ArmorItem) Game.item("soldieramor_helmet");
		ArmorItem chestplate = (ArmorItem) Game.item("soldieramor_chestplate");
		assertEquals(440, helmet.getMaxDamage());
		assertEquals(6, helmet.getDamageReduceAmount());
		assertEquals(640, chestplate.getMaxDamage());
		assertEquals(8, chestplate.getDamageReduceAmount());
		for (Item armour : new Item[]{helmet, chestplate}) {
			// LEGS is tried although neither item is leggings, because the path depends only on
			// the slot passed: layer 2 for legs, layer 1 otherwise.
			for (EquipmentSlotType slot : new EquipmentSlotType[]{EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS}) {
				String texture = armour.getArmorTexture(Game.stack(armour.getRegistryName().toString(), 1), null, slot, null);
				assertEquals("gun:textures/models/armor/soldierarmor_layer_" + (slot == EquipmentSlotType.LEGS ? 2 : 1) + ".png", texture);
				// substring(4) drops "gun:", so gun:textures/models/armor/soldierarmor_layer_1.png
				// must exist on the classpath as
				// /assets/gun/textures/models/armor/soldierarmor_layer_1.png.
				assertNotNull(getClass().getResource("/assets/gun/" + texture.substring(4)), texture);
			}
		}
	}
}
