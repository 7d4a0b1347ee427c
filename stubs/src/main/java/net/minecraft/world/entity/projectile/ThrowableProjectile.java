// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	public void tick() {
		if (!this.isNoGravity()) this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.03, 0.0));
		this.setDeltaMovement(this.getDeltaMovement().scale(this.isInWater() ? 0.8 : 0.99));
		HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
		this.setPos(hit.getType() != HitResult.Type.MISS ? hit.getLocation() : this.position().add(this.getDeltaMovement()));
		super.tick();
		if (hit.getType() != HitResult.Type.MISS && this.isAlive()) this.onHit(hit);
	}
}
