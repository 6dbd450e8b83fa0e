/*
 * Adds a ranged weapon item that fires while held in use, plus its custom projectile entity type.
 * onUsingTick runs on the server for each tick of use and looks up PistolBulletItem ammo. It then
 * fires through the world-aware shoot overload, wears down the weapon and spends a round. A second
 * shoot overload aims at a target entity with fixed values. The item and both overloads share the
 * static arrow type for every projectile they build.
 */
package net.mcreator.gun.item;

import java.util.List;
import java.util.Random;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.entity.renderer.KBP9A91Renderer;
import net.mcreator.gun.itemgroup.GunsItemGroup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class KBP9A91Item extends GunModElements.ModElement {
	/**
	 * Forge fills this at registration with the item registered as gun:kbp_9_a_91; the null is
	 * only the starting value.
	 */
	@ObjectHolder("gun:kbp_9_a_91")
	public static final Item block = null;
	/**
	 * This entity type, registered as entitybulletkbp_9_a_91, is used by every constructor path
	 * and by both shoot overloads.
	 */
	public static final EntityType arrow = EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
			.func_206830_a("entitybulletkbp_9_a_91").setRegistryName("entitybulletkbp_9_a_91");
	public KBP9A91Item(GunModElements instance) {
		super(instance, 127);
		// The renderer model handler is registered on the mod event bus while this element is
		// being built.
		FMLJavaModLoadingContext.get().getModEventBus().register(new KBP9A91Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Each supplier call makes a new ItemRanged, while the entity supplier always returns the
		// same static type.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(500));
			setRegistryName("kbp_9_a_91");
		}

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts use and returns SUCCESS with the held stack; the actual firing is
			// done tick by tick in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			// The fixed "9mm AR" line goes after whatever lines the parent adds.
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("9mm AR"));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			// This returns NONE, so the item reports no use animation while its use ticks still
			// drive the firing.
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		public void onUsingTick(ItemStack itemstack, LivingEntity entity, int count) {
			World world = entity.field_70170_p;
			// Nothing happens unless world.field_72995_K is false and the user is a
			// ServerPlayerEntity.
			if (!world.field_72995_K && entity instanceof ServerPlayerEntity) {
				ServerPlayerEntity player = (ServerPlayerEntity) entity;
				// Ammo is matched by Item identity against PistolBulletItem, obtained from a new
				// stack on each check.
				ItemStack stack = ShootableItem.func_220005_a(player, e -> e.func_77973_b() == new ItemStack(PistolBulletItem.block, 1).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					// Only if the first lookup returned the field_190927_a instance does this scan
					// field_70462_a in order, stopping at the first pistol-bullet slot.
					for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = player.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(PistolBulletItem.block, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// If field_75098_d is set, the shot goes ahead even when no ammo stack was found.
				if (player.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 7, damage 4, knockback 1; shoot passes 14 as the speed with spread 0.
					ArrowCustomEntity entityarrow = shoot(world, player, field_77697_d, 7f, 4, 1);
					itemstack.func_222118_a(1, player, ep -> ep.func_213334_d(player.func_184600_cs()));
					if (player.field_71075_bZ.field_75098_d)
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					else if (new ItemStack(PistolBulletItem.block, 1).func_77984_f()) {
						// Ammo that reports func_77984_f is decremented only when func_96631_a
						// returns true, and its damage is then reset to 0.
						if (stack.func_96631_a(1, field_77697_d, player)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b()) {
								player.field_71071_by.func_184437_d(stack);
							}
						}
					} else {
						// Other ammo loses one item directly, and a stack left empty is removed
						// from the inventory.
						stack.func_190918_g(1);
						if (stack.func_190926_b()) {
							player.field_71071_by.func_184437_d(stack);
						}
					}
				}
				// This is called after each server-side pass, whether or not a shot was fired.
				player.func_184597_cx();
			}
		}
		}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet contents are not read; the type always comes from the static arrow.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// The client display stack is Items.field_191525_da, not the PistolBulletItem that
			// func_184550_j returns.
			return new ItemStack(Items.field_191525_da, 1);
		}

		protected ItemStack func_184550_j() {
			return new ItemStack(PistolBulletItem.block, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the parent hit logic, the hit entity's func_85034_r value becomes
			// func_85035_bI minus one.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// A projectile with field_70254_i set removes itself within that tick.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Pitch is 1 / (r * 0.5 + 1) + power / 2; with power 7 it falls in (4.17, 4.5].
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double d0 = entity.func_226277_ct_();
		double d1 = entity.func_226278_cu_();
		double d2 = entity.func_226281_cx_();
		world.func_184148_a(null, d0, d1, d2,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gun:pistolshot")), SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5F + 1) + (power / 2));
		return entityarrow;
	}

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// This holds absolute height. The projectile's y is subtracted in the call below.
		double aimY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical component gains 0.2 times the horizontal distance; for dx 6 and dz 8 that
		// is 10 * 0.2 = 2.0 above aimY minus the projectile height. Speed is 14 and spread is 12.
		entityarrow.func_70186_c(dx, aimY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 14, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(4);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double d0 = entity.func_226277_ct_();
		double d1 = entity.func_226278_cu_();
		double d2 = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, d0, d1, d2,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gun:pistolshot")), SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1));
		return entityarrow;
	}
}
