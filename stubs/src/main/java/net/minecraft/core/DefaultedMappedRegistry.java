// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
	private final ResourceLocation defaultKey;

	public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) { super(key); this.defaultKey = ResourceLocation.withDefaultNamespace(defaultKey); }
	public T getValue(ResourceLocation id) { T value = super.getValue(id); return value != null || id == null ? value : super.getValue(defaultKey); }
	public ResourceLocation getKey(T value) { ResourceLocation id = super.getKey(value); return id != null ? id : defaultKey; }
}
