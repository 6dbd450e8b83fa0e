/*
 * Defines a ranged item that fires laser projectiles, registered with its own projectile entity
 * type through initElements. Each server tick in onUsingTick, it looks for a LaserItem stack,
 * fires through the static shoot helper, and uses up one unit unless
 * entity.field_71075_bZ.field_75098_d is set. ArrowCustomEntity reports a LaserItem stack from
 * both func_184543_l and func_184550_j, and can be built from the registered type or from a client
 * spawn packet. Both shoot overloads call func_70015_d(100) on the bullet and play
 * "gun:lasershot"; the second overload aims at a target.
 */
package net.mcreator.gun.item;

import java.util.Random;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.entity.renderer.ST940Renderer;
import net.mcreator.gun.itemgroup.AlienGunsItemGroup;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class ST940Item extends GunModElements.ModElement {
	/**
	 * Forge fills this field with the registered "gun:st_940" item; before registration it is
	 * null.
	 */
	@ObjectHolder("gun:st_940")
	public static final Item block = null;
	/**
	 * One shared EntityType built at class load and used by every constructor path and both shoot
	 * helpers. initElements must register this exact instance.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("entitybulletst_940")
					.setRegistryName("entitybulletst_940");
	/**
	 * Passes 54 to the ModElement base and registers the renderer's ModelRegisterHandler on the
	 * mod event bus.
	 */
	public ST940Item(GunModElements instance) {
		super(instance, 54);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ST940Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Both entries are suppliers, so the item is only built when the element list is consumed,
		// while the entity type already exists.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			// Unlike the SMG item, this uses AlienGunsItemGroup.tab and passes 10000 to
			// func_200918_c.
			super(new Item.Properties().func_200916_a(AlienGunsItemGroup.tab).func_200918_c(10000));
			setRegistryName("st_940");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Anything other than a ServerPlayerEntity, or a world whose field_72995_K is true,
			// skips the whole body.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// The lookup result is compared by reference with the empty sentinel. If nothing
				// matches, the loop below takes the first LaserItem stack in field_70462_a.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						i -> i.func_77973_b() == new ItemStack(LaserItem.block, 1).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null
								&& teststack.func_77973_b() == new ItemStack(LaserItem.block, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Fires when field_75098_d is set, even with no ammo, or when a LaserItem stack
				// was found; otherwise no bullet is spawned.
				if (((entity.field_71075_bZ.field_75098_d) || (stack != ItemStack.field_190927_a))) {
					// Power 5 gives speed 10 in shoot, with damage 3 and knockback 1.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 5, 3, 1);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						{
							// When a fresh LaserItem stack reports func_77984_f, a unit is removed
							// only if func_96631_a returns true. Otherwise one unit is removed on
							// every shot, and an emptied stack is taken out of the inventory.
							if ((new ItemStack(LaserItem.block, 1)).func_77984_f()) {
								if (stack.func_96631_a(1, field_77697_d, entity)) {
									stack.func_190918_g(1);
									stack.func_196085_b(0);
									if (stack.func_190926_b()) {
										entity.field_71071_by.func_184437_d(stack);
									}
								}
							} else {
								stack.func_190918_g(1);
								if (stack.func_190926_b()) {
									entity.field_71071_by.func_184437_d(stack);
								}
							}
						}
					}
				}
				// Called at the end of every server-side pass, with or without a shot.
				entity.func_184597_cx();
			}
		}
	}
	/**
	 * Outside the client dist, Forge removes only the IRendersAsItem interface from this class.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client-side constructor for the custom factory; it takes its type from the static field,
		 * not from the packet.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
								 World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(LaserItem.block, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(LaserItem.block, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			// The hit entity's func_85035_bI count is reduced by one after the base handling, with
			// no floor at zero.
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// Removes the bullet with func_70106_y as soon as field_70254_i is true after the base
			// tick.
			super.func_70071_h_();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Same path as the SMG helper, plus func_70015_d(100) before spawning. With power 5 the speed
	 * is 10, and the pitch 1 / (r * 0.5 + 1) + 2.5 falls between about 3.17 and 3.5.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage,
			int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		entityarrow.func_70015_d(100);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("gun:lasershot")),
				SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims with speed 10 and spread 12, and lifts the aim by 0.2 times the horizontal distance;
	 * for a target 5 blocks away, that adds 1.0. Damage is fixed at 3, and a new Random is made
	 * for each call's pitch.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double aimY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(dx, aimY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz,
				10f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(3);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("gun:lasershot")),
				SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1));
		return entityarrow;
	}

}
