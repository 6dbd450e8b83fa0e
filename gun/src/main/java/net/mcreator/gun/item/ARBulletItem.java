/*
 * Registers a plain item named ar_bullet in the BulletsItemGroup tab, with sort id 14, after
 * BulletItem's 9. Forge's ObjectHolder fills the block field from gun:ar_bullet once registration
 * is done.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.BulletsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class ARBulletItem extends GunModElements.ModElement {
	@ObjectHolder("gun:ar_bullet")
	public static final Item block = null;

	public ARBulletItem(GunModElements instance) {
		super(instance, 14);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(BulletsItemGroup.tab)).setRegistryName("ar_bullet"));
	}
}
