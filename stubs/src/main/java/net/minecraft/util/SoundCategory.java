// Stand-in for the host (Minecraft 1.16.5): the sound category the mod plays in.
package net.minecraft.util;

public enum SoundCategory {
	PLAYERS
}
