/*
 * Defines the bullet entity class and the one EntityType object shared by registration, rendering
 * and client spawning. The type is built in a static initializer and handed to
 * GunModElements.entities as a supplier that returns that same object. It is bound to a renderer
 * through WinchesterRifleRenderer's handler. ArrowCustomEntity's constructors all forward to
 * AbstractArrowEntity; the entity overrides its spawn packet, its item stacks, its hit effect and
 * its per-tick update.
 */
package net.mcreator.gun.item;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.entity.renderer.WinchesterRifleRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Winchester rifle bullet. The element registers the bullet type and its renderer hook.
 */
@GunModElements.ModElement.Tag
public class WinchesterRifleItem extends GunModElements.ModElement {
	/**
	 * Built once at class load and shared: initElements registers it and WinchesterRifleRenderer
	 * draws it.
	 */
	public static final EntityType arrow = EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new,
			EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
					.func_206830_a("entitybulletwinchester_rifle").setRegistryName("entitybulletwinchester_rifle");

	public WinchesterRifleItem(GunModElements instance) {
		// Sort id 16 ranks this element between ARBulletItem (14) and PistolBulletItem (29).
		super(instance, 16);
		// Registers the renderer hook on the mod event bus, so the bullet type gets its
		// SpriteRenderer.
		FMLJavaModLoadingContext.get().getModEventBus().register(new WinchesterRifleRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The supplier returns the prebuilt object on every call instead of building a new one, so
		// the registered type is the very instance that the renderer and the client factory use.
		elements.entities.add(() -> arrow);
	}

	/**
	 * The _interface form strips only IRendersAsItem outside the client, so the class still loads
	 * on a server.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Client factory. The packet is not read, and the type is always this class's arrow.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		/**
		 * Matches the ArrowCustomEntity::new factory given to the builder, which creates entities
		 * of the registered type this way.
		 */
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * This constructor and the shooter one below only forward, and the caller chooses the
		 * type.
		 */
		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
				World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// NetworkHooks builds the spawn packet, so the client side goes through the custom
			// client factory set on the builder.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Client-side only, per OnlyIn; always returns one item of Blocks.field_150340_R.
			return new ItemStack(Blocks.field_150340_R, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			// BulletItem.block is read at call time, so the stack uses whatever ObjectHolder has
			// injected for gun:bullet.
			return new ItemStack(BulletItem.block, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity e) {
			super.func_184548_a(e);
			// The parent handling runs first; then e's func_85035_bI is lowered by one.
			e.func_85034_r(e.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Once field_70254_i is true, the bullet removes itself in that same tick, after the
			// parent update.
			if (this.field_70254_i) {
				this.func_70106_y();
			}
		}
	}
}
