// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	private double baseDamage = 2.0;
	private boolean critArrow;
	private boolean inGround;
	public AbstractArrow.Pickup pickup = AbstractArrow.Pickup.DISALLOWED;

	protected AbstractArrow(EntityType<? extends AbstractArrow> entityType, Level level) { super(entityType, level); }

	/**
	 * Both item stacks are ignored and pickup stays DISALLOWED, unlike the game, which keeps the
	 * pickup stack and allows pickup when a player fires the arrow.
	 */
	protected AbstractArrow(EntityType<? extends AbstractArrow> entityType, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
		this(entityType, level);
		this.setPos(owner.getX(), owner.getEyeY() - 0.1F, owner.getZ());
		this.setOwner(owner);
	}

	@Override
	public void tick() {
		super.tick();
		if (this.inGround)
			return;
		HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
		if (hit.getType() != HitResult.Type.MISS) {
			this.onHit(hit);
			if (this.isRemoved() || this.inGround)
				return;
		}
		this.setPos(this.position().add(this.getDeltaMovement()));
		this.setDeltaMovement(this.getDeltaMovement().scale(0.99).add(0.0, -0.05, 0.0));
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity target = result.getEntity();
		Entity owner = this.getOwner();
		int damage = (int) Math.ceil(Math.min(this.getDeltaMovement().length() * this.baseDamage, Integer.MAX_VALUE));
		if (this.critArrow)
			damage = (int) Math.min(this.random.nextInt(damage / 2 + 2) + (long) damage, Integer.MAX_VALUE);
		if (target.hurt(this.damageSources().arrow(this, owner != null ? owner : this), damage) && target instanceof LivingEntity living)
			this.doPostHurtEffects(living);
		// Discards after every entity hit, even when hurt fails; the game's arrow bounces back
		// instead.
		this.discard();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		this.setPos(result.getLocation());
		this.setDeltaMovement(Vec3.ZERO);
		this.inGround = true;
		this.critArrow = false;
	}

	protected void doPostHurtEffects(LivingEntity target) {
	}

	public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }

	public double getBaseDamage() { return this.baseDamage; }

	public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }

	public static enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
