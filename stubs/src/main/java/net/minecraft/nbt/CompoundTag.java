// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();
	public Tag put(String k, Tag v) { return tags.put(k, v); }
	public void putInt(String k, int v) { put(k, IntTag.valueOf(v)); }
	public void putLong(String k, long v) { put(k, LongTag.valueOf(v)); }
	public void putFloat(String k, float v) { put(k, FloatTag.valueOf(v)); }
	public void putDouble(String k, double v) { put(k, DoubleTag.valueOf(v)); }
	public void putByte(String k, byte v) { put(k, ByteTag.valueOf(v)); }
	public void putBoolean(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
	public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
	public Tag get(String k) { return tags.get(k); }
	public boolean contains(String k) { return tags.containsKey(k); }
	public Set<String> keySet() { return tags.keySet(); }
	public int size() { return tags.size(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public void remove(String k) { tags.remove(k); }
	private Optional<Number> num(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asNumber(); }
	public Optional<Integer> getInt(String k) { return num(k).map(Number::intValue); }
	public int getIntOr(String k, int d) { return getInt(k).orElse(d); }
	public Optional<Long> getLong(String k) { return num(k).map(Number::longValue); }
	public long getLongOr(String k, long d) { return getLong(k).orElse(d); }
	public Optional<Float> getFloat(String k) { return num(k).map(Number::floatValue); }
	public float getFloatOr(String k, float d) { return getFloat(k).orElse(d); }
	public Optional<Double> getDouble(String k) { return num(k).map(Number::doubleValue); }
	public double getDoubleOr(String k, double d) { return getDouble(k).orElse(d); }
	public Optional<Byte> getByte(String k) { return num(k).map(Number::byteValue); }
	public Optional<Boolean> getBoolean(String k) { return getByte(k).map(b -> b != 0); }
	public boolean getBooleanOr(String k, boolean d) { return getBoolean(k).orElse(d); }
	public Optional<String> getString(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asString(); }
	public String getStringOr(String k, String d) { return getString(k).orElse(d); }
	public Optional<CompoundTag> getCompound(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asCompound(); }
	public CompoundTag getCompoundOrEmpty(String k) { return getCompound(k).orElseGet(CompoundTag::new); }
	public Optional<ListTag> getList(String k) { Tag t = tags.get(k); return t == null ? Optional.empty() : t.asList(); }
	public ListTag getListOrEmpty(String k) { return getList(k).orElseGet(ListTag::new); }
	public Optional<CompoundTag> asCompound() { return Optional.of(this); }
	public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }
	public CompoundTag merge(CompoundTag o) {
		o.tags.forEach((k, v) -> { if (v instanceof CompoundTag oc && tags.get(k) instanceof CompoundTag mine) mine.merge(oc); else tags.put(k, v.copy()); });
		return this;
	}
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
	public String toString() { return tags.toString(); }
}
