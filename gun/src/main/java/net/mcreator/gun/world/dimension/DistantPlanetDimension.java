/*
 * initElements adds two suppliers that GunMod runs later, one for the portal block and one for the
 * igniter item. All travel logic sits in the portal block's collision handler. It picks the
 * direction from the current world's key and looks the target world up on the server. It then
 * hands the entity to changeDimension with an ITeleporter that overrides nothing. portalSpawn only
 * sets the block's default state at a position with flag 3.
 */
package net.mcreator.gun.world.dimension;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.item.DistantPlanetItem;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The Distant Planet dimension: registers its igniter item, DistantPlanetItem, and its portal
 * block. The world itself comes from data/gun/dimension/distant_planet.json.
 */
@GunModElements.ModElement.Tag
public class DistantPlanetDimension extends GunModElements.ModElement {
	/**
	 * Null until ObjectHolder fills it from gun:distant_planet_portal after block registration.
	 */
	@ObjectHolder("gun:distant_planet_portal")
	public static final CustomPortalBlock portal = null;
	/**
	 * Key of the dimension world gun:distant_planet, compared against a world's own key to choose
	 * the travel direction.
	 */
	public static final RegistryKey<World> type = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("gun:distant_planet"));

	public DistantPlanetDimension(GunModElements instance) {
		super(instance, 114);
	}

	@Override
	public void initElements() {
		// The block sets its own registry name in its constructor, while the item is named
		// distant_planet here.
		elements.blocks.add(() -> new CustomPortalBlock());
		elements.items.add(() -> new DistantPlanetItem().setRegistryName("distant_planet"));
	}

	public static class CustomPortalBlock extends Block {
		public CustomPortalBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151567_E).func_200942_a());
			// Every instance names itself, so the block supplier must be called only once, or the
			// registry would get a duplicate name.
			setRegistryName("distant_planet_portal");
		}

		public void portalSpawn(World world, BlockPos pos) {
			world.func_180501_a(pos, this.func_176223_P(), 3);
		}

		/**
		 * Sends an entity standing in the portal, on the server, to the Distant Planet, or from
		 * there back to the overworld. Passengers and ridden entities stay.
		 */
		@Override
		public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
			// All three tests must be false; if any is true, this call does nothing.
			if (!world.field_72995_K && !entity.func_184218_aH() && !entity.func_184207_aI()) {
				// Inside gun:distant_planet the target is World.field_234918_g_; from any other
				// world, including neither of these two, the target is type.
				RegistryKey<World> destinationType = world.func_234923_W_() == type ? World.field_234918_g_ : type;
				ServerWorld nextWorld = world.func_73046_m().func_71218_a(destinationType);
				// A null lookup leaves the entity where it is.
				if (nextWorld != null) {
					// The anonymous ITeleporter overrides no method, so changeDimension places the
					// entity using the interface defaults.
					entity.changeDimension(nextWorld, new ITeleporter() {
					});
				}
			}
		}
	}
}
