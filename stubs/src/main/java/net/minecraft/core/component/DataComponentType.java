// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
	static <T> DataComponentType.Builder<T> builder() { return new DataComponentType.Builder<>(); }

	class Builder<T> {
		public DataComponentType.Builder<T> persistent(Codec<T> codec) { return this; }
		public DataComponentType.Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
		public DataComponentType<T> build() { return new DataComponentType<T>() {}; }
	}
}
