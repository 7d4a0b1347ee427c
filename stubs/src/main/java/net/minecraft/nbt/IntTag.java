// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
	public static IntTag valueOf(int v) { return new IntTag(v); }
	public IntTag copy() { return this; }
	public Number box() { return value; }
	public String toString() { return value + ""; }
}
