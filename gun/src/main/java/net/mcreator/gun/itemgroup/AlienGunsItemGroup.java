/*
 * Registers a creative tab keyed "tabalien_guns" when initElements runs and stores it in the
 * static tab field; the tab's icon is one ST940Item stack, and it reports a search bar.
 */
package net.mcreator.gun.itemgroup;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.item.ST940Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@GunModElements.ModElement.Tag
public class AlienGunsItemGroup extends GunModElements.ModElement {
	/**
	 * Null until initElements assigns it, so any code reading it must run after that call.
	 */
	public static ItemGroup tab;

	public AlienGunsItemGroup(GunModElements instance) {
		super(instance, 102);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabalien_guns") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ST940Item.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
