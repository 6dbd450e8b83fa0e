/*
 * Registers a plain item named drt with default properties and no tab, at sort id 126.
 * ObjectHolder fills the block field from gun:drt after registration.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class DrtItem extends GunModElements.ModElement {
	@ObjectHolder("gun:drt")
	public static final Item block = null;

	public DrtItem(GunModElements instance) {
		super(instance, 126);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties()).setRegistryName("drt"));
	}
}
