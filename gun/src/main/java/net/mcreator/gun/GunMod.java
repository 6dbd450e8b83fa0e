/*
 * Mod entry point that turns the suppliers gathered in GunModElements into registry entries. The
 * constructor fills every list before it subscribes this object to the mod event bus. Each of the
 * four handlers then runs when Forge posts the matching registry event, and only reads the lists
 * that construction already filled.
 */
package net.mcreator.gun;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: Forge constructs it. It gathers the elements and registers their blocks, items,
 * entity types and sounds when Forge posts each registry's event.
 */
@Mod("gun")
public class GunMod {
	/**
	 * Fully filled by the time the constructor returns, since GunModElements does all its work in
	 * its own constructor.
	 */
	public GunModElements elements;

	public GunMod() {
		elements = new GunModElements();
		// Registering after elements is built means no handler sees a half-filled list. The
		// handlers are instance methods, so the instance is registered, not the class.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// The suppliers are called only here, so each Block object is first created inside the
		// registry event. An empty list registers nothing.
		event.getRegistry().registerAll(elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.entities.stream().map(Supplier::get).toArray(EntityType[]::new));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Sounds are stored already built, and the map key becomes each one's registry name, so it
		// matches the id the SoundEvent was constructed with.
		elements.sounds.forEach((name, sound) -> event.getRegistry().register(sound.setRegistryName(name)));
	}
}
