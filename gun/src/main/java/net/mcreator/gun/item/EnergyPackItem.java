/*
 * Registers a plain item named energy_pack in the BulletsItemGroup tab, at sort id 53. The block
 * field is null until ObjectHolder fills it from gun:energy_pack after registration.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.BulletsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class EnergyPackItem extends GunModElements.ModElement {
	@ObjectHolder("gun:energy_pack")
	public static final Item block = null;

	public EnergyPackItem(GunModElements instance) {
		super(instance, 53);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(BulletsItemGroup.tab)).setRegistryName("energy_pack"));
	}
}
