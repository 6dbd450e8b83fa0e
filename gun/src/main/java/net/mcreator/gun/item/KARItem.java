/*
 * Adds a ranged weapon item that fires a custom projectile entity, plus that projectile's entity
 * type, and registers both through the mod's element lists. Once the player begins using the item,
 * onUsingTick runs on the server for each tick of use. It looks for ARBulletItem ammo, calls the
 * world-aware shoot overload, damages the weapon and takes one round from the ammo stack. The
 * second shoot overload aims at a given target, with fixed speed, spread, damage and knockback.
 * Both shoot overloads and the item build ArrowCustomEntity from the shared static arrow type.
 */
package net.mcreator.gun.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Random;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.entity.renderer.KARRenderer;
import net.mcreator.gun.itemgroup.GunsItemGroup;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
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
public class KARItem extends GunModElements.ModElement {
	/**
	 * Forge's ObjectHolder injection fills this with the item registered as gun:kar, so the
	 * literal null is only the starting value before registration.
	 */
	@ObjectHolder("gun:kar")
	public static final Item block = null;
	/**
	 * One static entity type is shared by the constructors, the packet factory and both shoot
	 * methods, and it is registered as entitybulletkar.
	 */
	public static final EntityType arrow = EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
			.func_206830_a("entitybulletkar").setRegistryName("entitybulletkar");
	public KARItem(GunModElements instance) {
		super(instance, 15);
		// The renderer's model handler goes on the mod event bus as soon as this element is built,
		// ahead of initElements.
		FMLJavaModLoadingContext.get().getModEventBus().register(new KARRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item supplier makes a new ItemRanged on each call, while the entity supplier always
		// hands back the same static arrow.
		elements.items.add(() -> new ItemRanged());
		elements.entities.add(() -> arrow);
	}
	public static class ItemRanged extends Item {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(GunsItemGroup.tab).func_200918_c(500));
			setRegistryName("kar");
		}

		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Nothing is fired here; this only starts use and reports SUCCESS with the held stack,
			// and the shots come from onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
			// The extra modifiers apply only to MAINHAND: +3 on field_233823_f_ and -2.4 on
			// field_233825_h_, merged after the parent's entries. Every other slot gets the
			// parent's map unchanged.
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {
				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
				builder.putAll(super.func_111205_h(equipmentSlot));
				builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Ranged item modifier", 3, AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Ranged item modifier", -2.4, AttributeModifier.Operation.ADDITION));
				return builder.build();
			}
			return super.func_111205_h(equipmentSlot);
		}

		public void onUsingTick(ItemStack itemstack, LivingEntity entity, int count) {
			World world = entity.field_70170_p;
			// Only server players go further, and only when world.field_72995_K is false, so a
			// tick seen by a client spawns nothing.
			if (!world.field_72995_K && entity instanceof ServerPlayerEntity) {
				ServerPlayerEntity player = (ServerPlayerEntity) entity;
				// The ammo match compares Item identity, getting it each time from a fresh
				// ARBulletItem stack.
				ItemStack stack = ShootableItem.func_220005_a(player, e -> e.func_77973_b() == new ItemStack(ARBulletItem.block, 1).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					// The fallback runs only when the first lookup returns the field_190927_a
					// instance, and it takes the first matching slot in field_70462_a.
					for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = player.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(ARBulletItem.block, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// When field_75098_d is set, the weapon fires even without ammo. Otherwise stack
				// is a real ammo stack, so the decrements below act on an actual inventory slot.
				if (player.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 10, damage 2 and knockback 5; shoot doubles the power, so the
					// projectile gets speed 20 with zero spread.
					ArrowCustomEntity entityarrow = shoot(world, player, field_77697_d, 10f, 2, 5);
					itemstack.func_222118_a(1, player, ep -> ep.func_213334_d(player.func_184600_cs()));
					if (player.field_71075_bZ.field_75098_d)
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					else if (new ItemStack(ARBulletItem.block, 1).func_77984_f()) {
						// Ammo that reports func_77984_f loses a round only when func_96631_a
						// returns true, and that stack's damage is then set back to 0.
						if (stack.func_96631_a(1, field_77697_d, player)) {
							stack.func_190918_g(1);
							stack.func_196085_b(0);
							if (stack.func_190926_b()) {
								// An emptied ammo stack is taken out of the inventory so an empty
								// stack is not left in the slot.
								player.field_71071_by.func_184437_d(stack);
							}
						}
					} else {
						stack.func_190918_g(1);
						if (stack.func_190926_b()) {
							player.field_71071_by.func_184437_d(stack);
						}
					}
				}
				// This runs on every server pass, whether or not a shot was fired.
				player.func_184597_cx();
			}
		}
		}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The packet is ignored; the client rebuilds the projectile from the static arrow type.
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

		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is needed for a custom entity type to show up on clients.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(ARBulletItem.block, 1);
		}

		protected ItemStack func_184550_j() {
			return new ItemStack(ARBulletItem.block, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// After the parent's hit handling, the struck entity's func_85034_r counter is set to
			// its func_85035_bI value minus one.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Once field_70254_i is true, the projectile removes itself on that same tick instead
			// of staying in the world.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
	/**
	 * Direction is the shooter's look vector, with speed power * 2 and spread 0. The sound pitch
	 * is 1 / (r * 0.5 + 1) + power / 2 for r in [0, 1); with power 10 that gives a value in (5.67,
	 * 6].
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
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gun:arshot")), SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5F + 1) + (power / 2));
		return entityarrow;
	}

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Horizontal offsets are measured from the shooter to the target, while the vertical part
		// uses aimY below.
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		// This is an absolute height, not a difference. The func_70186_c call below subtracts the
		// projectile's height from it.
		double aimY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// The vertical component rises by 0.2 times the horizontal distance; for example, dx 3 and
		// dz 4 give distance 5, which adds 1.0. Speed is 20 and spread is 12.
		entityarrow.func_70186_c(dx, aimY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 20, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(2);
		entityarrow.func_70240_a(5);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double d0 = entity.func_226277_ct_();
		double d1 = entity.func_226278_cu_();
		double d2 = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, d0, d1, d2,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("gun:arshot")), SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1));
		return entityarrow;
	}
}
