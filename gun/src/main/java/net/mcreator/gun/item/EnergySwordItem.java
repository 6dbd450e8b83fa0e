/*
 * Registers a sword whose tier is an anonymous IItemTier with fixed values, repaired with
 * PureEnergyItem and listed in OtherItemGroup. The sword adds one tooltip line, and on each hit it
 * passes the struck entity to EnergySwordLivingEntityIsHitWithToolProcedure.
 */
package net.mcreator.gun.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.gun.GunModElements;
import net.mcreator.gun.itemgroup.OtherItemGroup;
import net.mcreator.gun.procedures.EnergySwordLivingEntityIsHitWithToolProcedure;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@GunModElements.ModElement.Tag
public class EnergySwordItem extends GunModElements.ModElement {
	/**
	 * Forge fills this in from the registry once "gun:energy_sword" is registered, so it is null
	 * before then.
	 */
	@ObjectHolder("gun:energy_sword")
	public static final Item block = null;

	public EnergySwordItem(GunModElements instance) {
		super(instance, 112);
	}

	@Override
	public void initElements() {
		// The item is added as a supplier, so the sword and its tier are only built when
		// registration calls it. The 3 and -1f go to SwordItem as its attack damage and attack
		// speed arguments.
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 100000;
			}

			public float func_200928_b() {
				return 10f;
			}

			public float func_200929_c() {
				return 18f;
			}

			public int func_200925_d() {
				return 10;
			}

			public int func_200927_e() {
				return 15;
			}

			public Ingredient func_200924_f() {
				// A new Ingredient is built from PureEnergyItem.block on every call, so that item
				// must already be registered when the tier is asked.
				return Ingredient.func_193369_a(new ItemStack(PureEnergyItem.block, 1));
			}
		}, 3, -1f, new Item.Properties().func_200916_a(OtherItemGroup.tab).func_234689_a_()) {
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("Blade with Pure Energy"));
			}

			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// The superclass result is kept and returned unchanged. Only the struck entity
				// goes into the map, under the key "entity", so the procedure never receives
				// sourceentity.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				EnergySwordLivingEntityIsHitWithToolProcedure.executeProcedure($_dependencies);
				return retval;
			}
		}.setRegistryName("energy_sword"));
	}
}
