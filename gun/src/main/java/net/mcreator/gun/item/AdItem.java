/*
 * Registers a plain item named ad with default properties and no tab. Its sort id, 118, places it
 * late in initElements order, and ObjectHolder fills block from gun:ad.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class AdItem extends GunModElements.ModElement {
	@ObjectHolder("gun:ad")
	public static final Item block = null;

	public AdItem(GunModElements instance) {
		super(instance, 118);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties()).setRegistryName("ad"));
	}
}
