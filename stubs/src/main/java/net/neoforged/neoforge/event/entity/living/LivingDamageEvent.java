// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public abstract class LivingDamageEvent extends LivingEvent {
	private final DamageContainer container;
	public LivingDamageEvent(LivingEntity entity, DamageContainer container) { super(entity); this.container = container; }
	public DamageContainer getContainer() { return container; }
	public DamageSource getSource() { return container.getSource(); }
	public float getNewDamage() { return container.getNewDamage(); }

	public static class Pre extends LivingDamageEvent {
		public Pre(LivingEntity entity, DamageContainer container) { super(entity, container); }
		public void setNewDamage(float damage) { getContainer().setNewDamage(damage); }
	}
}
