// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class LivingEvent extends EntityEvent {
	private final LivingEntity livingEntity;
	public LivingEvent(LivingEntity entity) { super(entity); this.livingEntity = entity; }
	public LivingEntity getEntity() { return livingEntity; }
}
