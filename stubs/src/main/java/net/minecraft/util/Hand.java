// Stand-in for the host (Minecraft 1.16.5): the two hands.
package net.minecraft.util;

public enum Hand {
	MAIN_HAND, OFF_HAND
}
