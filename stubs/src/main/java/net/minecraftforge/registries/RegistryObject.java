// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceKey<T> key;

	private RegistryObject(ResourceKey<T> key) { this.key = key; }
	@SuppressWarnings("unchecked")
	public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey) { return new RegistryObject<>((ResourceKey<U>) (ResourceKey<?>) ResourceKey.create(registryKey, name)); }
	@SuppressWarnings("unchecked")
	private T lookup() { Registry<Object> registry = (Registry<Object>) BuiltInRegistries.REGISTRY.getValue(key.registry()); return registry == null ? null : (T) registry.getValue(key.location()); }
	/**
	 * Each call looks the value up again, where Forge's RegistryObject keeps the value it is given
	 * once its registry fills.
	 */
	public T get() { T value = lookup(); if (value == null) throw new NullPointerException("Registry Object not present: " + key.location()); return value; }
	public boolean isPresent() { return lookup() != null; }
	public ResourceLocation getId() { return key.location(); }
}
