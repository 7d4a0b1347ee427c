// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public Screen f_91080_;

	public static Minecraft m_91087_() { return instance; }
	public void m_91152_(Screen screen) { this.f_91080_ = screen; }
}
