// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
	private final Map<T, Stat<T>> map = new IdentityHashMap<>();

	public Stat<T> get(T value) { return this.map.computeIfAbsent(value, v -> new Stat<>(this, v)); }
}
