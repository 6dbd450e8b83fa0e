// Stand-in for the host (Minecraft 1.16.5): what every block has.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
	protected final Material material;
	protected final boolean canCollide;

	public AbstractBlock(Properties properties) {
		this.material = properties.material;
		this.canCollide = properties.canCollide;
	}

	/**
	 * Called by the world for each entity standing in this block.
	 */
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
	}

	public static class Properties {
		private final Material material;
		private boolean canCollide = true;

		private Properties(Material material) {
			this.material = material;
		}

		public static Properties func_200945_a(Material material) {
			return new Properties(material);
		}

		/**
		 * Only clears collision here; Minecraft's doesNotBlockMovement also marks the block as not
		 * solid.
		 */
		public Properties func_200942_a() {
			this.canCollide = false;
			return this;
		}
	}
}
