// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	private final List<ContainerListener> listeners = new ArrayList<>();

	public SimpleContainer(int size) { this.items = NonNullList.withSize(size, ItemStack.EMPTY); }
	public int m_6643_() { return items.size(); }
	public ItemStack getItem(int slot) { return items.get(slot); }
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); m_6596_(); }
	public void m_6596_() { for (ContainerListener listener : listeners) listener.m_5757_(this); }
	public void m_19164_(ContainerListener listener) { listeners.add(listener); }
}
