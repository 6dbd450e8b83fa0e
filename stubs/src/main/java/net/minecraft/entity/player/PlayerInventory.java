// Stand-in for the host (Minecraft 1.16.5): a player's 36 main slots and off hand slot; the main
// hand holds the selected main slot.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
	public final List<ItemStack> field_70462_a = filled(36);
	public final List<ItemStack> offHandInventory = filled(1);
	public int currentItem;

	private static List<ItemStack> filled(int size) {
		ItemStack[] slots = new ItemStack[size];
		Arrays.fill(slots, ItemStack.field_190927_a);
		return Arrays.asList(slots);
	}

	/**
	 * Empties the slot that holds this very stack.
	 */
	public void func_184437_d(ItemStack stack) {
		// Unlike the host, the armour slots are not searched here.
		for (List<ItemStack> slots : Arrays.asList(field_70462_a, offHandInventory))
			for (int i = 0; i < slots.size(); i++)
				if (slots.get(i) == stack)
					slots.set(i, ItemStack.field_190927_a);
	}
}
