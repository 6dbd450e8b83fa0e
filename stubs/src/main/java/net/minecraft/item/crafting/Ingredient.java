// Stand-in for the host (Minecraft 1.16.5): a test of stacks by item, as a recipe or repair uses.
package net.minecraft.item.crafting;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
	private final ItemStack[] stacks;

	private Ingredient(ItemStack[] stacks) {
		this.stacks = stacks;
	}

	public static Ingredient func_193369_a(ItemStack... stacks) {
		return new Ingredient(stacks);
	}

	@Override
	public boolean test(ItemStack stack) {
		// With no stacks this accepts nothing, while the host's empty ingredient accepts an empty
		// stack.
		for (ItemStack accepted : stacks)
			if (!stack.func_190926_b() && accepted.func_77973_b() == stack.func_77973_b())
				return true;
		return false;
	}
}
