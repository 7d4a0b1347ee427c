// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

import java.util.Optional;

public interface Tag {
	Tag copy();
	default Optional<Number> asNumber() { return Optional.empty(); }
	default Optional<String> asString() { return Optional.empty(); }
	default Optional<CompoundTag> asCompound() { return Optional.empty(); }
	default Optional<ListTag> asList() { return Optional.empty(); }
}
