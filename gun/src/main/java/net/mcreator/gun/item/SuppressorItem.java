/*
 * Registers a plain item named suppressor in the AttachmentsItemGroup tab, at sort id 62. The
 * block field is null until ObjectHolder fills it from gun:suppressor after registration.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.AttachmentsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class SuppressorItem extends GunModElements.ModElement {
	@ObjectHolder("gun:suppressor")
	public static final Item block = null;

	public SuppressorItem(GunModElements instance) {
		super(instance, 62);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(AttachmentsItemGroup.tab)).setRegistryName("suppressor"));
	}
}
