// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

public record DoubleTag(double value) implements NumericTag {
	public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
	public DoubleTag copy() { return this; }
	public Number box() { return value; }
	public String toString() { return value + "d"; }
}
