/*
 * Defines one armor material and registers a helmet and a chestplate made of it in the combat tab.
 * Durability, protection, toughness and iron-ingot repair all come from the anonymous material,
 * indexed by slot, and each item points its texture at the soldierarmor layer files.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class SoldierAmorItem extends GunModElements.ModElement {
	/**
	 * Each holder is filled by Forge from the registry under its name once that item is
	 * registered, and is null before that.
	 */
	@ObjectHolder("gun:soldieramor_helmet")
	public static final Item helmet = null;
	@ObjectHolder("gun:soldieramor_chestplate")
	public static final Item body = null;
	@ObjectHolder("gun:soldieramor_leggings")
	public static final Item legs = null;
	@ObjectHolder("gun:soldieramor_boots")
	public static final Item boots = null;
	public SoldierAmorItem(GunModElements instance) {
		super(instance, 51);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// Slot indexes run boots 0, legs 1, chest 2, head 3, so durability comes to 520,
				// 600, 640 and 440.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 40;
			}
			public int func_200902_b(EquipmentSlotType slot) {
				// Protection follows the same order: 8 for the chest, 6 for the head, and none for
				// legs or boots.
				return new int[]{0, 0, 8, 6}[slot.func_188454_b()];
			}
			public int func_200900_a() {
				return 11;
			}
			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}
			public Ingredient func_200898_c() {
				// Repaired in an anvil with iron ingots.
				return Ingredient.func_193369_a(new ItemStack(Items.field_151042_j, 1));
			}
			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "soldieramor";
			}
			public float func_200901_e() {
				// Toughness is 2, and the method below gives knockback resistance 0.
				return 2f;
			}
			public float func_230304_f_() {
				return 0f;
			}
		};
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Layer 2 is used only for the leg slot, so the helmet and chestplate both resolve
				// to layer 1.
				return "gun:textures/models/armor/soldierarmor_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("soldieramor_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "gun:textures/models/armor/soldierarmor_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("soldieramor_chestplate"));
	}
}
