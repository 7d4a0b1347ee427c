// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() { Random r = new Random(); return new RandomSource() {
		public int nextInt(int bound) { return r.nextInt(bound); }
		public float nextFloat() { return r.nextFloat(); }
		public double nextDouble() { return r.nextDouble(); }
	}; }
	int nextInt(int bound);
	float nextFloat();
	double nextDouble();
	default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }
}
