// Stand-in for the host (Minecraft 1.16.5): an arrow. Each tick it moves by its motion, then
// slows and falls a little. It hits the first living entity on its way, other than its shooter,
// or else stops in the first block on its way that blocks movement.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity {
	public boolean field_70254_i;
	public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
	private Entity shooter;
	private double damage = 2.0;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
		this(type, world);
		setPosition(x, y, z);
	}

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
		this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_(), world);
		this.shooter = shooter;
		if (shooter instanceof PlayerEntity)
			field_70251_a = PickupStatus.ALLOWED;
	}

	public Entity func_234616_v_() {
		return shooter;
	}

	/**
	 * Sets the motion along (x, y, z) at that speed, spread at random by the inaccuracy.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		Vector3d direction = new Vector3d(x, y, z).normalize();
		setMotion(direction.add(rand.nextGaussian() * 0.0075 * inaccuracy, rand.nextGaussian() * 0.0075 * inaccuracy,
				rand.nextGaussian() * 0.0075 * inaccuracy).scale(velocity));
	}

	public double getDamage() {
		return damage;
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	// The stand-in neither knocks targets back nor adds critical damage.
	public void func_70240_a(int knockbackStrength) {
	}

	public void func_70243_d(boolean critical) {
	}

	protected abstract ItemStack func_184550_j();

	/**
	 * Called after the arrow has hurt a living entity.
	 */
	protected void func_184548_a(LivingEntity living) {
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (field_70254_i)
			return;
		Vector3d motion = func_213322_ci();
		Vector3d start = new Vector3d(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
		// The host traces the real shape of each block; this stub samples points at most a quarter
		// block apart and treats any block that blocks movement as a full cube.
		int steps = (int) Math.ceil(motion.length() * 4);
		int blockedAt = 0;
		for (int i = 1; i <= steps && blockedAt == 0; i++) {
			Vector3d point = start.add(motion.field_72450_a * i / steps, motion.field_72448_b * i / steps, motion.field_72449_c * i / steps);
			if (field_70170_p.func_180495_p(new BlockPos(point.field_72450_a, point.field_72448_b, point.field_72449_c)).blocksMovement())
				blockedAt = i;
		}
		double reach = blockedAt == 0 ? 1 : (double) blockedAt / steps;
		Vector3d end = start.add(motion.field_72450_a * reach, motion.field_72448_b * reach, motion.field_72449_c * reach);
		LivingEntity target = null;
		double nearest = 2;
		for (Entity entity : field_70170_p.getEntities()) {
			double at = entity instanceof LivingEntity && entity != shooter && entity.isAlive() ? entity.intercept(start, end, 0.3) : -1;
			if (at >= 0 && at < nearest) {
				target = (LivingEntity) entity;
				nearest = at;
			}
		}
		if (target != null) {
			onHit(target, motion.length());
			return;
		}
		setPosition(end.field_72450_a, end.field_72448_b, end.field_72449_c);
		if (blockedAt > 0) {
			field_70254_i = true;
			setMotion(Vector3d.ZERO);
		} else {
			setMotion(motion.scale(0.99).add(0, -0.05, 0));
		}
	}

	private void onHit(LivingEntity target, double speed) {
		if (isBurning())
			target.func_70015_d(5);
		// The host deals this damage through an attack, so armour and invulnerability apply; this
		// stub lowers health directly.
		target.setHealth(target.getHealth() - (float) Math.ceil(speed * damage));
		target.func_85034_r(target.func_85035_bI() + 1);
		func_184548_a(target);
		func_70106_y();
	}

	public enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
