// Stand-in for the host (Minecraft 1.16.5): a piece of armour for one slot, with the durability
// and defence its material gives that slot.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
	private final int damageReduceAmount;

	public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
		super(properties.defaultMaxDamage(material.func_200896_a(slot)));
		this.damageReduceAmount = material.func_200902_b(slot);
	}

	public int getDamageReduceAmount() {
		return damageReduceAmount;
	}
}
