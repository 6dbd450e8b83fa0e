// Stand-in for the host (Forge 36): the four registries the mod fills, holding the vanilla
// entries the mod names.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Four registries with only the vanilla entries listed below, while Forge's hold every vanilla
 * entry and many more registries.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<EntityType<?>>(EntityType.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);

	static {
		BLOCKS.registerAll(Blocks.field_150350_a, Blocks.field_150340_R);
		// The gold block's item, as a BlockItem would register it.
		ITEMS.registerAll(Items.field_151042_j, Items.field_191525_da,
				new Item(new Item.Properties()).setRegistryName(Blocks.field_150340_R.getRegistryName()));
		ResourceLocation blast = new ResourceLocation("entity.firework_rocket.large_blast_far");
		SOUND_EVENTS.register(new SoundEvent(blast).setRegistryName(blast));
	}
}
