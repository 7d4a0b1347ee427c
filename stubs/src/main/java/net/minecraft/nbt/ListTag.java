// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	public Tag get(int i) { return list.get(i); }
	public Tag set(int i, Tag t) { return list.set(i, t); }
	public void add(int i, Tag t) { list.add(i, t); }
	public Tag remove(int i) { return list.remove(i); }
	public int size() { return list.size(); }
	public Optional<CompoundTag> getCompound(int i) { return i >= 0 && i < size() ? get(i).asCompound() : Optional.empty(); }
	public Optional<ListTag> asList() { return Optional.of(this); }
	public ListTag copy() { ListTag l = new ListTag(); for (Tag t : list) l.add(t.copy()); return l; }
}
