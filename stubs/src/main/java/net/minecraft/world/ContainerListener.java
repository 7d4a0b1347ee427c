// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world;

public interface ContainerListener {
	void m_5757_(Container container);
}
