// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
	static <T> DataComponentType.Builder<T> builder() { return new DataComponentType.Builder<>(); }
	Codec<T> codec();
	StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();

	class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
		public DataComponentType.Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
		public DataComponentType.Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
		public DataComponentType<T> build() {
			Codec<T> c = codec;
			StreamCodec<? super RegistryFriendlyByteBuf, T> s = streamCodec;
			return new DataComponentType<T>() {
				public Codec<T> codec() { return c; }
				public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return s; }
			};
		}
	}
}
