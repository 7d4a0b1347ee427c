/*
 * A client-only subscriber that pairs the two emo entity types with renderers when the renderer
 * registration event fires: minecar gets MinecarRenderer and the heavy minecart gets NoopRenderer.
 */
package net.mcreator.emo.init;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import net.mcreator.emo.client.renderer.MinecarRenderer;

@EventBusSubscriber(Dist.CLIENT)
public class EmoModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(EmoModEntities.MINECAR.get(), MinecarRenderer::new);
		// NoopRenderer draws nothing, so the heavy minecart has no visible model.
		event.registerEntityRenderer(EmoModEntities.HEAVY_MINECART.get(), NoopRenderer::new);
	}
}
