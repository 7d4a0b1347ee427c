// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) { return new DeferredHolder<>(ResourceKey.create(registryKey, valueName)); }
	/**
	 * The value is looked up in the registry on every call, not bound once and cached as in
	 * NeoForge; a missing registry or entry gives null, which get turns into the exception.
	 */
	@SuppressWarnings("unchecked")
	private R lookup() { Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(key.registry()); return registry == null ? null : ((Registry<R>) registry).getValue(key); }
	@SuppressWarnings("unchecked")
	public T get() { R value = lookup(); if (value == null) throw new NullPointerException("Trying to access unbound value: " + key); return (T) value; }
	public R value() { return get(); }
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	public ResourceLocation getId() { return key.location(); }
	public String toString() { return "DeferredHolder{" + key + "}"; }
}
