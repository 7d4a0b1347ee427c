// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public static Vec3 atCenterOf(Vec3i p) { return new Vec3(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5); }
	public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
	public Vec3 add(double a, double b, double c) { return new Vec3(x + a, y + b, z + c); }
	public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
	public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
	public Vec3 multiply(double a, double b, double c) { return new Vec3(x * a, y * b, z * c); }
	public Vec3 normalize() { double l = length(); return l < 1.0E-5 ? ZERO : new Vec3(x / l, y / l, z / l); }
	public double length() { return Math.sqrt(lengthSqr()); }
	public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double horizontalDistance() { return Math.sqrt(horizontalDistanceSqr()); }
	public double horizontalDistanceSqr() { return x * x + z * z; }
	public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
	public double distanceToSqr(double a, double b, double c) { double d = a - x, e = b - y, f = c - z; return d * d + e * e + f * f; }
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	/**
	 * Compares with ==, so 0.0 and -0.0 match and NaN never matches itself here, unlike the game's
	 * Vec3, which compares each part with Double.compare.
	 */
	public boolean equals(Object o) { return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z; }
	public int hashCode() { return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z); }
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
