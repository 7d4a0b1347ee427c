// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.registries;

import java.util.Iterator;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Registry<V> registry;

	ForgeRegistry(Registry<V> registry) { this.registry = registry; }
	@SuppressWarnings("unchecked")
	public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.key(); }
	public ResourceLocation getKey(V value) { return registry.getKey(value); }
	public Iterator<V> iterator() { return registry.iterator(); }
}
