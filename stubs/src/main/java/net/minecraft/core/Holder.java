// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();
	default T m_203334_() { return value(); }
	Optional<ResourceKey<T>> unwrapKey();

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public T value() { return value; }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
	}
}
