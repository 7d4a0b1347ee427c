// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Registry<V> registry;

	ForgeRegistry(Registry<V> registry) { this.registry = registry; }
	@SuppressWarnings("unchecked")
	public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.key(); }
	public ResourceLocation getKey(V value) { return registry.getKey(value); }
	public V getValue(ResourceLocation key) { return registry.getValue(key); }
	public boolean containsKey(ResourceLocation key) { return registry.containsKey(key); }
	public Set<ResourceLocation> getKeys() { return registry.keySet(); }
	public Collection<V> getValues() { Collection<V> values = new ArrayList<>(); registry.forEach(values::add); return values; }
	public Iterator<V> iterator() { return registry.iterator(); }
}
