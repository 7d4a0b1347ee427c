// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T, EntityRenderState> {
	public NoopRenderer(EntityRendererProvider.Context context) { super(context); }
	public EntityRenderState createRenderState() { return new EntityRenderState(); }
}
