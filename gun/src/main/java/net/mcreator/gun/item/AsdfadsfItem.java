/*
 * Registers a plain item named asdfadsf with default properties and no tab, at sort id 57.
 * ObjectHolder fills the block field from gun:asdfadsf after registration.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class AsdfadsfItem extends GunModElements.ModElement {
	@ObjectHolder("gun:asdfadsf")
	public static final Item block = null;

	public AsdfadsfItem(GunModElements instance) {
		super(instance, 57);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties()).setRegistryName("asdfadsf"));
	}
}
