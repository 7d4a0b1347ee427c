// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
	<E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key);

	default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)); }

	interface Frozen extends RegistryAccess {
	}

	class ImmutableRegistryAccess implements RegistryAccess {
		private final List<? extends Registry<?>> registries;

		public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { this.registries = registries; }
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) { return this.registries.stream().filter(r -> r.key() == key).findFirst().map(r -> (Registry<E>) r); }
		public RegistryAccess.Frozen freeze() { return this::lookup; }
	}
}
