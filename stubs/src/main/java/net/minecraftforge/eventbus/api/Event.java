// Stand-in for the host (Forge 36): the base of events posted on a bus.
package net.minecraftforge.eventbus.api;

/**
 * The host's Event can also be cancelled and carry a result; this one can't.
 */
public class Event {
}
