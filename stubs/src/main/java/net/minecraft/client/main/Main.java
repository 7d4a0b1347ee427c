// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.client.main;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;

// The launcher: starts as a client, loads every mod on the class path and prints what each registered.
public class Main {
	public static void main(String[] args) {
		ModLoader.load();
		ModLoader.getLoadedMods().forEach((modId, loader) -> {
			System.out.println("Mod " + modId + " (" + loader + ")");
			for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
				List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::toString).sorted().toList();
				if (!ids.isEmpty()) System.out.println("  " + registry.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
			}
		});
	}
}
