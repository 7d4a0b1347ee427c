// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	private final int x, y, z;
	Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getStepX() { return x; }
	public int getStepY() { return y; }
	public int getStepZ() { return z; }
	public static Direction getApproximateNearest(double x, double y, double z) { Direction best = NORTH; double max = -Double.MAX_VALUE; for (Direction d : values()) { double dot = x * d.x + y * d.y + z * d.z; if (dot > max) { max = dot; best = d; } } return best; }
}
