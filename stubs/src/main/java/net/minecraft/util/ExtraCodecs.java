// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public class ExtraCodecs {
	public static final Codec<Integer> POSITIVE_INT = new Codec<>() {};
}
