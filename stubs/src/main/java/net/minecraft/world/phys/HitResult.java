// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.phys;

public abstract class HitResult {
	protected final Vec3 location;

	protected HitResult(Vec3 location) { this.location = location; }

	public abstract HitResult.Type getType();

	public Vec3 getLocation() { return this.location; }

	public static enum Type { MISS, BLOCK, ENTITY }
}
