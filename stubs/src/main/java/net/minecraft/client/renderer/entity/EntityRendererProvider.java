// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.client.renderer.entity;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(EntityRendererProvider.Context context);

	public static class Context {
		public ModelPart bakeLayer(ModelLayerLocation layer) { return new ModelPart(List.of(), Map.of()); }
	}
}
