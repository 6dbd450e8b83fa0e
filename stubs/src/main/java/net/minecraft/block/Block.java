// Stand-in for the host (Minecraft 1.16.5): a block, with one state.
package net.minecraft.block;

import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties properties) {
		super(properties);
	}

	public BlockState func_176223_P() {
		return defaultState;
	}

	/**
	 * The item registered under this block's name, if any.
	 */
	@Override
	public Item func_199767_j() {
		// Looks the item up by name; Minecraft instead maps each block to its BlockItem.
		return ForgeRegistries.ITEMS.getValue(getRegistryName());
	}
}
