// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	ResourceLocation getKey(T value);
	Optional<ResourceKey<T>> getResourceKey(T value);
	T getValue(ResourceLocation id);
	default T getValue(ResourceKey<T> key) { return getValue(key.location()); }
	Set<ResourceLocation> keySet();
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);
	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key)); }
	default boolean containsKey(ResourceLocation id) { return keySet().contains(id); }

	static <T> T register(Registry<? super T> registry, String name, T value) { return register(registry, ResourceLocation.withDefaultNamespace(name), value); }
	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { return register(registry, ResourceKey.create(registry.key(), id), value); }
	/**
	 * Only a MappedRegistry is accepted here, so any other Registry fails with a
	 * ClassCastException, unlike the game, which writes through its writable registry type.
	 */
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { ((MappedRegistry<V>) registry).register(key, value); return value; }
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value); }
}
