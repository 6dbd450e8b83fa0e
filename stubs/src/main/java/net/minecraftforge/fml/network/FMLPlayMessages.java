// Stand-in for the host (Forge 36): the spawn message a client builds a modded entity from.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;

public class FMLPlayMessages {
	/**
	 * Only type, position and motion, while Forge's also sends entity id, UUID and rotation.
	 */
	public static class SpawnEntity implements IPacket<Object> {
		public final EntityType<?> type;
		public final Vector3d position;
		public final Vector3d motion;

		SpawnEntity(Entity entity) {
			this.type = entity.func_200600_R();
			this.position = new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			this.motion = entity.func_213322_ci();
		}
	}
}
