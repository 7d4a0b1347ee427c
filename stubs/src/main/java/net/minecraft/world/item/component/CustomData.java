// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item.component;

import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	private final CompoundTag tag;
	private CustomData(CompoundTag tag) { this.tag = tag; }
	public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
	public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
		CustomData data = stack.getOrDefault(type, EMPTY).update(updater);
		if (data.tag.isEmpty()) stack.remove(type); else stack.set(type, data);
	}
	public static void set(DataComponentType<CustomData> type, ItemStack stack, CompoundTag tag) { if (!tag.isEmpty()) stack.set(type, of(tag)); else stack.remove(type); }
	public CustomData update(Consumer<CompoundTag> updater) { CompoundTag t = tag.copy(); updater.accept(t); return new CustomData(t); }
	public CompoundTag copyTag() { return tag.copy(); }
	@Deprecated
	public CompoundTag getUnsafe() { return tag; }
	public boolean equals(Object o) { return o instanceof CustomData d && d.tag.equals(tag); }
	public int hashCode() { return tag.hashCode(); }
	public String toString() { return tag.toString(); }
}
