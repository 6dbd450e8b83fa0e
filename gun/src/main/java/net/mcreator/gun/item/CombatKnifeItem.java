/*
 * Registers a melee SwordItem named combat_knife in the attachments tab. It is built from an
 * inline IItemTier whose methods each return a fixed constant and whose ingredient method returns
 * Items.field_151042_j.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.AttachmentsItemGroup;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class CombatKnifeItem extends GunModElements.ModElement {
	@ObjectHolder("gun:combat_knife")
	public static final Item block = null;

	public CombatKnifeItem(GunModElements instance) {
		super(instance, 45);
	}

	@Override
	public void initElements() {
		// The supplier builds the sword lazily. The trailing empty braces create an anonymous
		// SwordItem subclass that overrides nothing, and 3 and -3f go straight to SwordItem's
		// constructor.
		elements.items.add(() -> new SwordItem(new IItemTier() {

			public int func_200926_a() {
				return 150;
			}

			public float func_200928_b() {
				return 0f;
			}

			public float func_200929_c() {
				return 2f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 0;
			}

			public Ingredient func_200924_f() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_151042_j, 1));
			}
		}, 3, -3f, new Item.Properties().func_200916_a(AttachmentsItemGroup.tab)) {
		}.setRegistryName("combat_knife"));
	}
}
