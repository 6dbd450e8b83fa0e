/*
 * Sets up the "tabbullets" creative tab when initElements is called, exposes it as the static tab,
 * and shows one BulletItem stack as its icon.
 */
package net.mcreator.gun.itemgroup;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.item.BulletItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@GunModElements.ModElement.Tag
public class BulletsItemGroup extends GunModElements.ModElement {
	public static ItemGroup tab;

	public BulletsItemGroup(GunModElements instance) {
		super(instance, 64);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabbullets") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// A fresh one-item stack is made on each call, read from BulletItem.block at that
				// moment.
				return new ItemStack(BulletItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
