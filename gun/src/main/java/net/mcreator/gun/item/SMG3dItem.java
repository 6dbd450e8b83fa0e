/*
 * Defines a ranged item and its projectile entity type, and adds both to the mod's element lists
 * through initElements. The item does nothing on its own click. Each server tick in onUsingTick,
 * it looks for a PistolBulletItem stack, fires one ArrowCustomEntity through the static shoot
 * helper, then uses up ammunition unless entity.field_71075_bZ.field_75098_d is set. The
 * projectile is built either from the shared arrow EntityType or, on clients, from a spawn packet.
 * It returns a PistolBulletItem stack from both func_184543_l and func_184550_j. A second shoot
 * overload aims at a given target instead of along the shooter's func_70040_Z vector.
 */
package net.mcreator.gun.item;

import java.util.List;
import java.util.Random;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.entity.renderer.SMG3dRenderer;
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
public class SMG3dItem extends GunModElements.ModElement {
	/**
	 * Forge injects the registered "gun:smg_3d" item into this field; until registration has run,
	 * it reads as null.
	 */
	@ObjectHolder("gun:smg_3d")
	public static final Item block = null;
	/**
	 * Built once when the class loads and shared by both shoot helpers and the packet constructor.
	 * It must be the same instance that initElements hands over for registration, or spawned
	 * bullets would carry an unregistered type.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("entitybulletsmg_3d")
					.setRegistryName("entitybulletsmg_3d");
	/**
	 * The value 122 is passed straight to the ModElement base. The renderer's ModelRegisterHandler
	 * is registered on the mod event bus once for each constructed element.
	 */
	public SMG3dItem(GunModElements instance) {
		super(instance, 122);
		FMLJavaModLoadingContext.get().getModEventBus().register(new SMG3dRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Suppliers defer building the item until the element lists are processed. The entity
		// supplier returns the already-built static arrow rather than a new type.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(100));
			setRegistryName("smg_3d");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}
		
		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);
			list.add(new StringTextComponent("First 3D model gun made"));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// The same constant for every stack, whatever its state.
			return 72000;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Only a ServerPlayerEntity on a world whose field_72995_K is false gets past this
			// check. Any other LivingEntity using the item does nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// The predicate builds a fresh PistolBulletItem stack only to read its item for
				// the comparison. The result is tested by reference against the
				// ItemStack.field_190927_a sentinel.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						i -> i.func_77973_b() == new ItemStack(PistolBulletItem.block, 1).func_77973_b());
				// Fallback when the first lookup finds nothing: scans field_70462_a in index order
				// and keeps the first matching slot, so earlier slots win.
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null
								&& teststack.func_77973_b() == new ItemStack(PistolBulletItem.block, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// A shot is fired either when field_75098_d is set, even with no ammo, or when a
				// matching stack was found. With neither, only the call at the end of the block
				// runs.
				if (((entity.field_71075_bZ.field_75098_d) || (stack != ItemStack.field_190927_a))) {
					// Power 4 becomes speed 8 inside shoot, with damage 1.5 and knockback 1; the
					// item's own field_77697_d Random drives the sound pitch.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 4, 1.5, 1);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						{
							// If a fresh bullet stack reports func_77984_f, one bullet is taken
							// only when stack.func_96631_a(1, ...) returns true, and
							// func_196085_b(0) then resets that value. Otherwise one is taken on
							// every shot. In both paths a stack left empty is removed from the
							// inventory.
							if ((new ItemStack(PistolBulletItem.block, 1)).func_77984_f()) {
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
				// Runs after every pass through the server branch, whether or not a shot was
				// fired.
				entity.func_184597_cx();
			}
		}
	}
	/**
	 * Forge strips the IRendersAsItem interface from this class outside the client dist. The class
	 * itself stays available on the server.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Used by setCustomClientFactory; it ignores the packet's contents and always uses the
		 * static arrow type.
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
			return new ItemStack(PistolBulletItem.block, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(PistolBulletItem.block, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Aims along the shooter's func_70040_Z vector with speed power * 2 and zero spread, spawns
	 * the bullet, then plays "gun:pistolshot" at the shooter. The pitch is 1 / (r * 0.5 + 1) +
	 * power / 2 with r in [0, 1); for power 4 that gives a value from about 2.67 up to 3.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage,
			int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("gun:pistolshot")),
				SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at the target: the vertical part is aimY minus the bullet's height, plus 0.2 times the
	 * horizontal distance. For dx 6 and dz 8 the distance is 10, so 2.0 is added upward. Speed is
	 * 8 with spread 12, damage is fixed at 1.5, and the pitch has no power term, so it stays
	 * between about 0.67 and 1.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double aimY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(dx, aimY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz,
				8f, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(1.5);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("gun:pistolshot")),
				SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1));
		return entityarrow;
	}

}
