// Stand-in for the host (Minecraft 1.16.5): per-item cooldowns of a player, counted in ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
	private final Map<Item, Integer> expiries = new HashMap<>();
	private int ticks;

	public boolean func_185141_a(Item item) {
		return expiries.containsKey(item);
	}

	public void func_185145_a(Item item, int ticks) {
		expiries.put(item, this.ticks + ticks);
	}

	public void tick() {
		ticks++;
		expiries.values().removeIf(expiry -> expiry <= ticks);
	}
}
