// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.common.damagesource;

import net.minecraft.world.damagesource.DamageSource;

public class DamageContainer {
	private final DamageSource source;
	private float newDamage;
	public DamageContainer(DamageSource source, float originalDamage) { this.source = source; this.newDamage = originalDamage; }
	public DamageSource getSource() { return source; }
	public float getNewDamage() { return newDamage; }
	public void setNewDamage(float damage) { newDamage = damage; }
}
