// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.util;

public class Mth {
	private static final float[] SIN = new float[65536];
	static { for (int i = 0; i < SIN.length; i++) SIN[i] = (float) Math.sin(i * Math.PI * 2.0 / 65536.0); }

	public static float sin(double value) { return SIN[(int) ((long) (value * 10430.378350470453) & 65535L)]; }
	public static float cos(double value) { return SIN[(int) ((long) (value * 10430.378350470453 + 16384.0) & 65535L)]; }
}
