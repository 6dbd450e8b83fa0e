// Stand-in for the host (Minecraft 1.16.5, with Forge's changeDimension): a thing in a world, with
// a position, a look direction, motion, fire and riders.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
	public World field_70170_p;
	/** Degrees; yaw 0 looks towards +z, pitch 90 straight down. */
	public float rotationYaw;
	public float rotationPitch;
	protected final Random rand = new Random();
	private final EntityType<?> type;
	private double x;
	private double y;
	private double z;
	private Vector3d motion = Vector3d.ZERO;
	private int fireTicks;
	private boolean removed;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();

	protected Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
	}

	public EntityType<?> func_200600_R() {
		return type;
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float func_70047_e() {
		// A player gets 1.53 here (1.8 × 0.85), while the host gives a standing player 1.62.
		return type.getHeight() * 0.85F;
	}

	public Vector3d func_70040_Z() {
		double pitch = Math.toRadians(rotationPitch);
		double yaw = Math.toRadians(-rotationYaw);
		return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vector3d func_213322_ci() {
		return motion;
	}

	public void setMotion(Vector3d motion) {
		this.motion = motion;
	}

	/**
	 * Whether a line from start to end passes through this entity's box grown by margin on every
	 * side; answers the fraction of the way at which it enters, or -1.
	 */
	public double intercept(Vector3d start, Vector3d end, double margin) {
		double half = type.getWidth() / 2 + margin;
		double[] min = {x - half, y - margin, z - half};
		double[] max = {x + half, y + type.getHeight() + margin, z + half};
		double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] to = {end.field_72450_a, end.field_72448_b, end.field_72449_c};
		double enter = 0;
		double leave = 1;
		for (int axis = 0; axis < 3; axis++) {
			double delta = to[axis] - from[axis];
			if (delta == 0) {
				if (from[axis] < min[axis] || from[axis] > max[axis])
					return -1;
				continue;
			}
			double a = (min[axis] - from[axis]) / delta;
			double b = (max[axis] - from[axis]) / delta;
			enter = Math.max(enter, Math.min(a, b));
			leave = Math.min(leave, Math.max(a, b));
		}
		return enter <= leave ? enter : -1;
	}

	public void func_70015_d(int seconds) {
		// Unlike the host, fire protection armour does not shorten the time here.
		fireTicks = Math.max(fireTicks, seconds * 20);
	}

	public int getFireTimer() {
		return fireTicks;
	}

	public boolean isBurning() {
		return fireTicks > 0;
	}

	/**
	 * Silences the entity's own sounds; the stand-in's entities make none.
	 */
	public void func_174810_b(boolean silent) {
	}

	public void func_70106_y() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean startRiding(Entity vehicle) {
		// Unlike the host, this never refuses a vehicle and does not leave a previous vehicle
		// first.
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public boolean func_184218_aH() {
		return vehicle != null;
	}

	public boolean func_184207_aI() {
		return !passengers.isEmpty();
	}

	/**
	 * Moves this entity, where it stands, into the other world.
	 */
	public Entity changeDimension(ServerWorld destination, ITeleporter teleporter) {
		field_70170_p.removeEntity(this);
		destination.func_217376_c(this);
		// The host makes a new entity in the destination and removes this one; here the same
		// entity moves and the teleporter is ignored.
		return this;
	}

	public void func_70071_h_() {
		if (fireTicks > 0)
			fireTicks--;
	}

	public abstract IPacket<?> func_213297_N();
}
