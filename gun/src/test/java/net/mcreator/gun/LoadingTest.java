/*
 * Checks what loading the mod leaves behind: the registry contents in the gun namespace, the
 * public static holders each element class must fill, and the five creative tabs with their labels
 * and icons. ours keeps registry iteration order, so the item list also pins the order in which
 * items were registered.
 */
package net.mcreator.gun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.mcreator.gun.item.DistantPlanetItem;
import net.mcreator.gun.item.SoldierAmorItem;
import net.mcreator.gun.itemgroup.AlienGunsItemGroup;
import net.mcreator.gun.itemgroup.AttachmentsItemGroup;
import net.mcreator.gun.itemgroup.BulletsItemGroup;
import net.mcreator.gun.itemgroup.GunsItemGroup;
import net.mcreator.gun.itemgroup.OtherItemGroup;
import net.mcreator.gun.world.dimension.DistantPlanetDimension;
import net.minecraft.item.ItemGroup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

class LoadingTest {
	private static final MinecraftServer SERVER = Game.SERVER;

	/**
	 * Keeps only entries in the gun namespace and answers their paths in iteration order, e.g.
	 * gun:kp gives "kp" and any minecraft entry is skipped.
	 */
	private static List<String> ours(Iterable<? extends ForgeRegistryEntry<?>> entries) {
		List<String> names = new ArrayList<>();
		for (ForgeRegistryEntry<?> entry : entries)
			if (entry.getRegistryName().func_110624_b().equals("gun"))
				names.add(entry.getRegistryName().func_110623_a());
		return names;
	}

	@Test
	void everyElementIsFoundAndRunInSortOrderAndItsHoldersAreFilled() throws ReflectiveOperationException {
		// Items register in the order their elements' sort ids give.
		assertEquals(Arrays.asList("handgun", "bullet", "sniper", "flintlock", "ar", "reinforced_ar", "ar_bullet", "kar", "suppressedar", "skar", "kp",
				"pistol_bullet", "skp", "combat_knife", "soldieramor_helmet", "soldieramor_chestplate", "dr_637", "energy_pack", "st_940",
				"extreme_powered_energy", "laser", "asdfadsf", "suppressor", "pure_energy", "energy_sword", "distant_planet", "fs_048",
				"iron_sight_sniper", "ad", "smg_3d", "mp_5_k", "raygun", "drt", "kbp_9_a_91"), ours(ForgeRegistries.ITEMS.getValues()));
		// Entity types are only counted, not named.
		assertEquals(19, ours(ForgeRegistries.ENTITIES.getValues()).size());
		// Sounds are sorted first, so only the set is fixed, not the registration order.
		assertEquals(Arrays.asList("arshot", "handgunshoot", "lasershot", "mp5k", "pistolshot", "snipershot", "suppresedpistol", "suppressedar"),
				ours(ForgeRegistries.SOUND_EVENTS.getValues()).stream().sorted().collect(Collectors.toList()));
		assertEquals(Arrays.asList("distant_planet_portal"), ours(ForgeRegistries.BLOCKS.getValues()));

		// Each pair is a class prefix and an item name; that class with Item appended must have a
		// public field block, read through getField, holding the very item registered.
		for (String element : new String[]{"Bullet:bullet", "ARBullet:ar_bullet", "PistolBullet:pistol_bullet", "EnergyPack:energy_pack",
				"ExtremePoweredEnergy:extreme_powered_energy", "Laser:laser", "Suppressor:suppressor", "PureEnergy:pure_energy", "Asdfadsf:asdfadsf",
				"Ad:ad", "Drt:drt", "CombatKnife:combat_knife", "EnergySword:energy_sword"})
			assertSame(Game.item(element.split(":")[1]), Class.forName("net.mcreator.gun.item." + element.split(":")[0] + "Item").getField("block").get(null), element);
		// The gun table's element column is already the full class name.
		for (Game.Gun gun : Game.guns().collect(Collectors.toList()))
			assertSame(Game.item(gun.name), Class.forName("net.mcreator.gun.item." + gun.element).getField("block").get(null), gun.name);
		assertSame(Game.item("distant_planet"), DistantPlanetItem.block);
		assertSame(Game.item("soldieramor_helmet"), SoldierAmorItem.helmet);
		assertSame(Game.item("soldieramor_chestplate"), SoldierAmorItem.body);
		// No leggings were registered, so that holder stays null.
		assertNull(SoldierAmorItem.legs);
		assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("gun:distant_planet_portal")), DistantPlanetDimension.portal);
	}

	@Test
	void theFiveCreativeTabsShowTheirIcons() {
		// The three arrays line up by index: tab, icon item name, label.
		ItemGroup[] tabs = {GunsItemGroup.tab, AttachmentsItemGroup.tab, BulletsItemGroup.tab, AlienGunsItemGroup.tab, OtherItemGroup.tab};
		String[] icons = {"sniper", "suppressor", "bullet", "st_940", "energy_sword"};
		String[] labels = {"tabguns", "tabattachments", "tabbullets", "tabalien_guns", "tabother"};
		for (int i = 0; i < tabs.length; i++) {
			assertEquals(labels[i], tabs[i].getLabel());
			assertSame(Game.item(icons[i]), tabs[i].getIcon().func_77973_b(), labels[i]);
			// Each icon item must also belong to the tab it stands for.
			assertSame(tabs[i], Game.item(icons[i]).getGroup(), labels[i]);
		}
	}
}
