// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

import java.util.Optional;

public record StringTag(String value) implements Tag {
	public static StringTag valueOf(String v) { return new StringTag(v); }
	public StringTag copy() { return this; }
	public Optional<String> asString() { return Optional.of(value); }
	public String toString() { return "\"" + value + "\""; }
}
