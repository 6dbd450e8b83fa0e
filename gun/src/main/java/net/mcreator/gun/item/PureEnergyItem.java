/*
 * Registers a plain item named pure_energy in the OtherItemGroup tab, unlike the ammunition items,
 * at sort id 111. ObjectHolder fills the block field from gun:pure_energy after registration.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.OtherItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class PureEnergyItem extends GunModElements.ModElement {
	@ObjectHolder("gun:pure_energy")
	public static final Item block = null;

	public PureEnergyItem(GunModElements instance) {
		super(instance, 111);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(OtherItemGroup.tab)).setRegistryName("pure_energy"));
	}
}
