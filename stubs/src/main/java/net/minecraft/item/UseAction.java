// Stand-in for the host (Minecraft 1.16.5): the animation of an item in use.
package net.minecraft.item;

public enum UseAction {
	/**
	 * The host also has EAT, DRINK, BLOCK and SPEAR.
	 */
	NONE, BOW, CROSSBOW
}
