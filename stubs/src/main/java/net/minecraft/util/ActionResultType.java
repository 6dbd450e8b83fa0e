// Stand-in for the host (Minecraft 1.16.5): how an action ended.
package net.minecraft.util;

public enum ActionResultType {
	/**
	 * The host also has CONSUME.
	 */
	SUCCESS, PASS, FAIL
}
