// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.util.context;

import net.minecraft.resources.ResourceLocation;

public class ContextKey<T> {
	public ContextKey(ResourceLocation name) {}

	public static <T> ContextKey<T> vanilla(String name) { return new ContextKey<>(ResourceLocation.withDefaultNamespace(name)); }
}
