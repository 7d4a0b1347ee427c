// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

public class Vec3i {
	private int x, y, z;
	public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
	public int hashCode() { return (y + z * 31) * 31 + x; }
	public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
