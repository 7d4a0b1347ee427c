// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

import java.util.Optional;

public interface NumericTag extends Tag {
	Number box();
	default Optional<Number> asNumber() { return Optional.of(box()); }
}
