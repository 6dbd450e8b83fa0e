/*
 * Registers a plain item named extreme_powered_energy in the BulletsItemGroup tab, at sort id 55.
 * The block field is null until ObjectHolder fills it from gun:extreme_powered_energy after
 * registration.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.BulletsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class ExtremePoweredEnergyItem extends GunModElements.ModElement {
	@ObjectHolder("gun:extreme_powered_energy")
	public static final Item block = null;

	public ExtremePoweredEnergyItem(GunModElements instance) {
		super(instance, 55);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(BulletsItemGroup.tab)).setRegistryName("extreme_powered_energy"));
	}
}
