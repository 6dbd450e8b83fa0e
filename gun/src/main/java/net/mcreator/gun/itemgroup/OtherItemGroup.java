/*
 * Creates the "tabother" creative tab in initElements, keeps it in the static tab field, and uses
 * a single EnergySwordItem stack as the icon.
 */
package net.mcreator.gun.itemgroup;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.item.EnergySwordItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@GunModElements.ModElement.Tag
public class OtherItemGroup extends GunModElements.ModElement {
	public static ItemGroup tab;

	public OtherItemGroup(GunModElements instance) {
		super(instance, 113);
	}

	@Override
	public void initElements() {
		// Each call to initElements replaces the tab field with a newly built group.
		tab = new ItemGroup("tabother") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(EnergySwordItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
