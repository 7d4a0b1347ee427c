// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
	private final Map<T, ResourceKey<T>> byValue = new IdentityHashMap<>();
	private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	/**
	 * The stub has no frozen state, so registering always succeeds once the location is new,
	 * unlike the game, which throws when a frozen registry is written to.
	 */
	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		if (byLocation.containsKey(key.location())) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
		byLocation.put(key.location(), value);
		byValue.put(value, key);
		Holder.Reference<T> ref = new Holder.Reference<>(key, value);
		byKey.put(key, ref);
		return ref;
	}
	public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byKey.get(key)); }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public ResourceLocation getKey(T value) { ResourceKey<T> k = byValue.get(value); return k == null ? null : k.location(); }
	public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)); }
	public T getValue(ResourceLocation id) { return byLocation.get(id); }
	public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
	public Iterator<T> iterator() { return byLocation.values().iterator(); }
	public String toString() { return "Registry[" + key.location() + "]"; }
}
