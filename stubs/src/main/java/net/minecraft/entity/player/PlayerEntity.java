// Stand-in for the host (Minecraft 1.16.5): a player, whose hands are slots of its inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	/** Players are not made from their type, so its factory makes none. */
	private static final EntityType<PlayerEntity> TYPE = EntityType.Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC)
			.func_220321_a(0.6F, 1.8F).func_206830_a("player");
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	private final CooldownTracker cooldownTracker = new CooldownTracker();

	protected PlayerEntity(World world) {
		super(TYPE, world);
	}

	@Override
	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? field_71071_by.field_70462_a.get(field_71071_by.currentItem) : field_71071_by.offHandInventory.get(0);
	}

	@Override
	public void setHeldItem(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND)
			field_71071_by.field_70462_a.set(field_71071_by.currentItem, stack);
		else
			field_71071_by.offHandInventory.set(0, stack);
	}

	public CooldownTracker func_184811_cZ() {
		return cooldownTracker;
	}

	/**
	 * Whether the player may change the block at pos from that face with that stack.
	 */
	public boolean func_175151_a(BlockPos pos, Direction face, ItemStack stack) {
		// The host also allows an edit without edit rights when the stack's adventure tags permit
		// the block; this stub does not.
		return field_71075_bZ.field_75099_e;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		cooldownTracker.tick();
	}
}
