// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;
	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2); maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
	}
	public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
	public AABB(Vec3 a, Vec3 b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
	public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
	public AABB inflate(double v) { return inflate(v, v, v); }
	public AABB inflate(double a, double b, double c) { return new AABB(minX - a, minY - b, minZ - c, maxX + a, maxY + b, maxZ + c); }
	public AABB expandTowards(Vec3 v) { return expandTowards(v.x, v.y, v.z); }
	public AABB expandTowards(double a, double b, double c) {
		return new AABB(a < 0 ? minX + a : minX, b < 0 ? minY + b : minY, c < 0 ? minZ + c : minZ, a > 0 ? maxX + a : maxX, b > 0 ? maxY + b : maxY, c > 0 ? maxZ + c : maxZ);
	}
	public AABB minmax(AABB o) { return new AABB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ)); }
	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public boolean contains(Vec3 v) { return contains(v.x, v.y, v.z); }
	public boolean contains(double x, double y, double z) { return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ; }
	public double getXsize() { return maxX - minX; }
	public double getYsize() { return maxY - minY; }
	public double getZsize() { return maxZ - minZ; }
}
