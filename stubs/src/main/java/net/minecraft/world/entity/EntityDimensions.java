// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height, float eyeHeight) {
	public static EntityDimensions scalable(float w, float h) { return new EntityDimensions(w, h, h * 0.85F); }
	public EntityDimensions withEyeHeight(float e) { return new EntityDimensions(width, height, e); }
	public AABB makeBoundingBox(Vec3 p) { float f = width / 2.0F; return new AABB(p.x - f, p.y, p.z - f, p.x + f, p.y + height, p.z + f); }
}
