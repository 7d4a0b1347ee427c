// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Has no loyalty return; the game's trident flies back to its owner when enchanted with loyalty.
 */
public class ThrownTrident extends AbstractArrow {
	private boolean dealtDamage;

	public ThrownTrident(EntityType<? extends ThrownTrident> entityType, Level level) { super(entityType, level); }

	public ThrownTrident(Level level, LivingEntity owner, ItemStack pickupItemStack) { super(EntityType.TRIDENT, owner, level, pickupItemStack, null); }

	@Override
	protected boolean canHitEntity(Entity target) { return !this.dealtDamage && super.canHitEntity(target); }

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity owner = this.getOwner();
		this.dealtDamage = true;
		result.getEntity().hurt(this.damageSources().trident(this, owner == null ? this : owner), 8.0F);
		this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01, -0.1, -0.01));
	}
}
