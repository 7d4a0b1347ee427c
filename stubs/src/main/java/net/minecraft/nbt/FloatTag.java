// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

public record FloatTag(float value) implements NumericTag {
	public static FloatTag valueOf(float v) { return new FloatTag(v); }
	public FloatTag copy() { return this; }
	public Number box() { return value; }
	public String toString() { return value + "f"; }
}
