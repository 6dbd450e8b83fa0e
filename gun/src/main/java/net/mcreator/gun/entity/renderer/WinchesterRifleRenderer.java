/*
 * Binds WinchesterRifleItem.arrow to a SpriteRenderer on the client when registerModels receives
 * ModelRegistryEvent. Because registerModels is not static, the handler must be registered on the
 * event bus as an instance, not as a class.
 */
package net.mcreator.gun.entity.renderer;

import net.mcreator.gun.item.WinchesterRifleItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class WinchesterRifleRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The Minecraft lookup inside the lambda runs only when the factory is invoked.
			RenderingRegistry.registerEntityRenderingHandler(WinchesterRifleItem.arrow,
					renderManager -> new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af()));
		}
	}
}
