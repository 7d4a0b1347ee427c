// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
	private final List<AABB> boxes;

	protected VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public boolean isEmpty() {
		return this.boxes.isEmpty();
	}

	public AABB bounds() {
		if (this.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		return this.boxes.stream().reduce(AABB::minmax).get();
	}

	public List<AABB> toAabbs() {
		return this.boxes;
	}
}
