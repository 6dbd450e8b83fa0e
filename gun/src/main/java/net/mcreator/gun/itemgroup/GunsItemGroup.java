/*
 * Builds the "tabguns" creative tab during initElements and stores it in the static tab field; its
 * icon is a single SniperItem stack.
 */
package net.mcreator.gun.itemgroup;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.item.SniperItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@GunModElements.ModElement.Tag
public class GunsItemGroup extends GunModElements.ModElement {
	public static ItemGroup tab;

	public GunsItemGroup(GunModElements instance) {
		super(instance, 61);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabguns") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(SniperItem.block, 1);
			}

			// Client-only, like the icon method, so these members are absent from the server
			// distribution.
			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
