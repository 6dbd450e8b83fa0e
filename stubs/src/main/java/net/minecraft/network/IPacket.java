// Stand-in for the host (Minecraft 1.16.5): a packet sent between server and client.
package net.minecraft.network;

/**
 * The host's packets also declare read, write and process methods; this declares none.
 */
public interface IPacket<T> {
}
