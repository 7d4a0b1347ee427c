// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();
	default T m_203334_() { return value(); }
	boolean isBound();
	Optional<ResourceKey<T>> unwrapKey();
	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	record Direct<T>(T value) implements Holder<T> {
		public boolean isBound() { return true; }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		public T value() { return value; }
		public boolean isBound() { return true; }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
	}
}
