// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
	public static LongTag valueOf(long v) { return new LongTag(v); }
	public LongTag copy() { return this; }
	public Number box() { return value; }
	public String toString() { return value + "L"; }
}
