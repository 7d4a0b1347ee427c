// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
	private final Entity entity;
	public EntityHitResult(Entity entity, Vec3 location) { super(location); this.entity = entity; }
	public Entity getEntity() { return entity; }
	public HitResult.Type getType() { return HitResult.Type.ENTITY; }
}
