/*
 * Client-only binding of the FS048Item.arrow entity type to a SpriteRenderer. The nested handler
 * acts only once an instance of it has been subscribed to the mod event bus and ModelRegistryEvent
 * fires.
 */
package net.mcreator.gun.entity.renderer;

import net.mcreator.gun.item.FS048Item;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class FS048Renderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The lambda is only stored here and runs later for each render manager, reading
			// Minecraft.func_71410_x().func_175599_af() at that time.
			RenderingRegistry.registerEntityRenderingHandler(FS048Item.arrow,
					renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
		}
	}
}
