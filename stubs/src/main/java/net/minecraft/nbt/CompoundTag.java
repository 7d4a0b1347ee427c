// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();
	public Tag put(String k, Tag v) { return tags.put(k, v); }
	public void putInt(String k, int v) { put(k, IntTag.valueOf(v)); }
	public void putLong(String k, long v) { put(k, LongTag.valueOf(v)); }
	public void putFloat(String k, float v) { put(k, FloatTag.valueOf(v)); }
	public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
	public Tag get(String k) { return tags.get(k); }
	public boolean contains(String k) { return tags.containsKey(k); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public void remove(String k) { tags.remove(k); }
	private Optional<Number> num(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asNumber(); }
	public Optional<Integer> getInt(String k) { return num(k).map(Number::intValue); }
	public int getIntOr(String k, int d) { return getInt(k).orElse(d); }
	public Optional<Long> getLong(String k) { return num(k).map(Number::longValue); }
	public Optional<Float> getFloat(String k) { return num(k).map(Number::floatValue); }
	public Optional<String> getString(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asString(); }
	public Optional<ListTag> getList(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asList(); }
	public Optional<CompoundTag> asCompound() { return Optional.of(this); }
	public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }
	public CompoundTag merge(CompoundTag o) {
		o.tags.forEach((k, v) -> { if (v instanceof CompoundTag oc && tags.get(k) instanceof CompoundTag mine) mine.merge(oc); else tags.put(k, v.copy()); });
		return this;
	}
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
	/**
	 * This prints Java map form such as {k=v}, unlike the game, which prints SNBT text such as
	 * {k:v}.
	 */
	public String toString() { return tags.toString(); }
}
