// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() { Random r = new Random(); return new RandomSource() {
		public int nextInt() { return r.nextInt(); }
		public int nextInt(int bound) { return r.nextInt(bound); }
		public long nextLong() { return r.nextLong(); }
		public boolean nextBoolean() { return r.nextBoolean(); }
		public float nextFloat() { return r.nextFloat(); }
		public double nextDouble() { return r.nextDouble(); }
		public double nextGaussian() { return r.nextGaussian(); }
	}; }
	int nextInt();
	int nextInt(int bound);
	default int nextInt(int min, int max) { return min + nextInt(max - min); }
	long nextLong();
	boolean nextBoolean();
	float nextFloat();
	double nextDouble();
	double nextGaussian();
	default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }
}
