// Stand-in for the host (Minecraft 1.16.5): a block as placed in a world.
package net.minecraft.block;

public class BlockState {
	private final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isAir() {
		// Only this exact block counts as air here; the host also counts cave air and void air.
		return block == Blocks.field_150350_a;
	}

	public boolean blocksMovement() {
		return block.canCollide;
	}
}
