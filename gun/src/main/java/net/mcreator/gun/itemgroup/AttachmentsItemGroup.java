/*
 * Creates the "tabattachments" creative tab in initElements and keeps it in the static tab field,
 * using a single SuppressorItem stack as its icon.
 */
package net.mcreator.gun.itemgroup;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.item.SuppressorItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@GunModElements.ModElement.Tag
public class AttachmentsItemGroup extends GunModElements.ModElement {
	/**
	 * Holds whatever the chained call at the end of initElements returns, and stays null before
	 * initElements runs.
	 */
	public static ItemGroup tab;

	public AttachmentsItemGroup(GunModElements instance) {
		super(instance, 63);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabattachments") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(SuppressorItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
