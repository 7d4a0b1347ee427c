// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack stack);
	default ItemStack m_8020_(int slot) { return getItem(slot); }
	default void m_6836_(int slot, ItemStack stack) { setItem(slot, stack); }
}
