// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {
	public static ByteTag valueOf(byte v) { return new ByteTag(v); }
	public ByteTag copy() { return this; }
	public Number box() { return value; }
	public String toString() { return value + "b"; }
}
