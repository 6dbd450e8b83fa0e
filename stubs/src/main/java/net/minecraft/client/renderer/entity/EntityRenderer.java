// Stand-in for the host (Minecraft 1.16.5): draws entities of one type. The stand-in has no
// screen, so rendering describes what would be drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected final EntityRendererManager renderManager;

	protected EntityRenderer(EntityRendererManager renderManager) {
		this.renderManager = renderManager;
	}

	public abstract String render(T entity);
}
