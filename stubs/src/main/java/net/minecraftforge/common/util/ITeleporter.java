// Stand-in for the host (Forge 36): places an entity that changes dimension. The stand-in keeps
// the entity where it stands, so the interface has nothing to call.
package net.minecraftforge.common.util;

public interface ITeleporter {
}
