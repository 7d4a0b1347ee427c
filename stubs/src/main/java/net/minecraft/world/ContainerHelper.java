// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
		ListTag list = new ListTag();
		for (int slot = 0; slot < items.size(); slot++) {
			if (items.get(slot).isEmpty()) continue;
			CompoundTag item = items.get(slot).m_41739_(new CompoundTag());
			item.putInt("Slot", slot);
			list.add(item);
		}
		tag.put("Items", list);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
		for (Tag entry : tag.getList("Items").orElseGet(ListTag::new)) {
			CompoundTag item = entry.asCompound().orElseThrow();
			int slot = item.getIntOr("Slot", -1);
			if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.m_41712_(item));
		}
	}
}
