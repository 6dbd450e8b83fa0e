// Stand-in for the host (Minecraft 1.16.5): draws item stacks. The stand-in has no screen, so
// drawing a stack describes what would be drawn.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class ItemRenderer {
	public String renderItem(ItemStack stack) {
		return stack.func_190926_b() ? "nothing" : stack.func_77973_b().getRegistryName().toString();
	}
}
