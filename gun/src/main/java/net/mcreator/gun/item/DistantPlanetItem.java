/*
 * Item that spawns the DistantPlanetDimension portal next to the clicked block face and charges
 * the stack through func_222118_a on each use the player is allowed to make.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.world.dimension.DistantPlanetDimension;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

public class DistantPlanetItem extends Item {
	@ObjectHolder("gun:distant_planet")
	public static final Item block = null;
	public DistantPlanetItem() {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i).func_200918_c(64));
	}

	/**
	 * pos is the clicked block offset by the clicked face. A failed func_175151_a check returns
	 * FAIL before any charge; otherwise SUCCESS is returned and the stack is charged even when
	 * func_175623_d rejects pos and no portal appears.
	 */
	public ActionResultType func_195939_a(ItemUseContext context) {
		PlayerEntity entity = context.func_195999_j();
		BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
		ItemStack itemstack = context.func_195996_i();
		World world = context.func_195991_k();

		if (!entity.func_175151_a(pos, context.func_196000_l(), itemstack)) {
			return ActionResultType.FAIL;
		}

		if (world.func_175623_d(pos)) {
			DistantPlanetDimension.portal.portalSpawn(world, pos);
		}
		itemstack.func_222118_a(1, entity, c -> c.func_213334_d(context.func_221531_n()));

		return ActionResultType.SUCCESS;
	}
}
