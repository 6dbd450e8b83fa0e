// Stand-in for the host (Minecraft 1.16.5): a change to an attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * The stand-in applies modifiers by adding them, the one operation the mod uses.
 */
public class AttributeModifier {
	private final double amount;

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	public enum Operation {
		ADDITION
	}
}
