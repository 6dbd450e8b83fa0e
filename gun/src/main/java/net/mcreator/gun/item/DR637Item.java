/*
 * Defines an energy weapon item and its bullet entity, and hands both to the mod's element lists.
 * Unlike an item that fires on each use tick, this one shoots once from func_77615_a, using
 * ExtremePoweredEnergyItem as ammo through the same lookup, creative bypass and consumption rules.
 * Both shoot overloads share the static EntityType arrow and add func_70015_d(100) to every
 * bullet. Bullets play gun:lasershot, and the client shows a different item for them than the one
 * used for ammo.
 */
package net.mcreator.gun.item;

import java.util.Random;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.entity.renderer.DR637Renderer;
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
public class DR637Item extends GunModElements.ModElement {
	/**
	 * Forge fills this with the item registered as gun:dr_637; it is null before injection.
	 */
	@ObjectHolder("gun:dr_637")
	public static final Item block = null;
	/**
	 * Shared by registration, both shoot overloads and the packet constructor, so it is built at
	 * class load.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("entitybulletdr_637")
					.setRegistryName("entitybulletdr_637");
	public DR637Item(GunModElements instance) {
		super(instance, 52);
		FMLJavaModLoadingContext.get().getModEventBus().register(new DR637Renderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(AlienGunsItemGroup.tab).func_200918_c(10000));
			setRegistryName("dr_637");
		}

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Fires at most one shot per call on the server for a ServerPlayerEntity. timeLeft is
		 * never read, so how long the item was held does not change the shot.
		 */
		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// The predicate matches ExtremePoweredEnergyItem by identity; on the sentinel
				// result, the main inventory list is scanned and the first match wins.
				ItemStack stack = ShootableItem.func_220005_a(entity, e -> e.func_77973_b() == new ItemStack(ExtremePoweredEnergyItem.block, 1).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(ExtremePoweredEnergyItem.block, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// With the creative flag a shot fires even without ammo; otherwise a found stack
				// is required, so the non-creative branch always has a real stack.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Speed 20 (power 10 doubled), damage 7 and knockback 50 are applied in shoot.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 10, 7, 50);
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// The branch is chosen by func_77984_f of a fresh energy stack; in this
						// branch a unit is taken only when func_96631_a returns true, and a stack
						// reported by func_190926_b is removed from the inventory.
						if (new ItemStack(ExtremePoweredEnergyItem.block, 1).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							stack.func_190918_g(1);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
			}
		}
	}

	/**
	 * The interface is stripped off the server so the class loads without client types.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The packet is ignored; the static arrow type is always used.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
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
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Shows an AsdfadsfItem stack on the client, while func_184550_j below returns
		 * ExtremePoweredEnergyItem.
		 */
		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(AsdfadsfItem.block, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			return new ItemStack(ExtremePoweredEnergyItem.block, 1);
		}

		/**
		 * After the parent's handling, the hit entity's func_85034_r is set to its func_85035_bI
		 * minus one.
		 */
		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		/**
		 * The bullet removes itself once the parent update sets field_70254_i.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}

	/**
	 * Uses the shooter's func_70040_Z direction, speed power * 2 and no spread, spawns the bullet,
	 * then plays gun:lasershot. With power 10, the pitch 1/(r*0.5+1) + 5 lies between about 5.67
	 * and 6.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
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
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gun:lasershot")), SoundCategory.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	/**
	 * Aims at the target with fixed speed 20, spread 12.0, damage 7.0 and knockback 50, regardless
	 * of caller input. The vertical component adds 0.2 times MathHelper.func_76133_a of
	 * d1*d1+d3*d3; for example, offsets of 6 and 8 give an argument of 100.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d2 = d0 - entityarrow.func_226278_cu_();
		double d3 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d2 + MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F, d3, 20, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(7.0);
		entityarrow.func_70240_a(50);
		entityarrow.func_70243_d(false);
		entityarrow.func_70015_d(100);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// Each call uses a new Random and no power term, so the pitch stays in (0.67, 1].
		entity.field_70170_p.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gun:lasershot")), SoundCategory.PLAYERS, 1,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}

}
