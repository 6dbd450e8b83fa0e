// Stand-in for the host (Minecraft 1.16.5): what a player's game mode allows.
package net.minecraft.entity.player;

public class PlayerAbilities {
	/** Creative mode. */
	public boolean field_75098_d;
	/** May place and break blocks. */
	public boolean field_75099_e = true;
}
