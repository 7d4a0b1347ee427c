/*
 * Draws a MinecarEntity with the vanilla pig model, a 0.5 shadow radius and one fixed texture,
 * while isBodyVisible keeps the model body from being shown.
 */
package net.mcreator.emo.client.renderer;

import net.mcreator.emo.entity.MinecarEntity;
import net.minecraft.client.model.PigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class MinecarRenderer extends MobRenderer<MinecarEntity, LivingEntityRenderState, PigModel> {
	/**
	 * Holds the entity most recently passed to extractRenderState; it stays null until the first
	 * extraction.
	 */
	private MinecarEntity entity = null;

	public MinecarRenderer(EntityRendererProvider.Context context) {
		super(context, new PigModel(context.bakeLayer(ModelLayers.PIG)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	/**
	 * Lets the superclass copy the entity's data into the state first, then records the entity in
	 * the field.
	 */
	public void extractRenderState(MinecarEntity entity, LivingEntityRenderState state, float tick) {
		super.extractRenderState(entity, state, tick);
		this.entity = entity;
	}

	/**
	 * Parses the same namespaced path on every call, whatever the state holds.
	 */
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		return ResourceLocation.parse("emo:textures/entities/minecart.png");
	}

	/**
	 * Returns false for every state, so the pig model body is never drawn as visible.
	 */
	@Override
	protected boolean isBodyVisible(LivingEntityRenderState state) {
		return false;
	}
}
