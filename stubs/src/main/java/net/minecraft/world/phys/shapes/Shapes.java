// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static VoxelShape of(List<AABB> boxes) {
		return new VoxelShape(boxes) {};
	}

	public static VoxelShape empty() {
		return of(List.of());
	}

	public static VoxelShape block() {
		return box(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
	}

	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return of(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
	}

	/**
	 * Overlapping boxes stay as listed, and only exact copies are dropped, whereas the game merges
	 * the union into voxels.
	 */
	public static VoxelShape or(VoxelShape first, VoxelShape second) {
		List<AABB> boxes = new ArrayList<>(first.toAabbs());
		for (AABB box : second.toAabbs()) {
			if (boxes.stream().noneMatch(b -> b.minX == box.minX && b.minY == box.minY && b.minZ == box.minZ && b.maxX == box.maxX && b.maxY == box.maxY && b.maxZ == box.maxZ)) boxes.add(box);
		}
		return of(boxes);
	}

	public static VoxelShape or(VoxelShape first, VoxelShape... others) {
		VoxelShape shape = first;
		for (VoxelShape other : others) shape = or(shape, other);
		return shape;
	}
}
