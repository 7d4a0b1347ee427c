/*
 * A client screen for ShoeRackStorageMenu that draws one texture as its background. The
 * constructor stores 176 and 166 in two inherited fields. The drawing override passes those same
 * two fields twice, once as the drawn size and once as the texture size, with texture offsets 0,
 * 0.
 */
package net.mcreator.emo.client.gui;

import net.mcreator.emo.world.inventory.ShoeRackStorageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ShoeRackStorageScreen extends AbstractContainerScreen<ShoeRackStorageMenu> {
	/**
	 * The namespace matches the mod id, so this path is looked up under the extra_ores assets at
	 * textures/screens/shoe_rack_storage.png.
	 */
	private static final ResourceLocation texture = new ResourceLocation("extra_ores:textures/screens/shoe_rack_storage.png");

	public ShoeRackStorageScreen(ShoeRackStorageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
	}
}
