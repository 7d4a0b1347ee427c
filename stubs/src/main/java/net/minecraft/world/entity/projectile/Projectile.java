// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> entityType, Level level) { super(entityType, level); }

	public void setOwner(Entity owner) { this.owner = owner; }

	public Entity getOwner() { return this.owner; }

	@Override
	public void tick() {
		if (!this.leftOwner)
			this.leftOwner = this.checkLeftOwner();
		super.tick();
	}

	private boolean checkLeftOwner() {
		return this.owner == null || !this.getBoundingBox().expandTowards(this.getDeltaMovement()).inflate(1.0).intersects(this.owner.getBoundingBox());
	}

	/**
	 * Only sets motion; the game's shoot also turns the projectile to face its new heading.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		double spread = 0.0172275 * inaccuracy;
		this.setDeltaMovement(new Vec3(x, y, z).normalize().add(this.random.triangle(0.0, spread), this.random.triangle(0.0, spread), this.random.triangle(0.0, spread)).scale(velocity));
	}

	/**
	 * shooter is ignored; the game adds the shooter's own movement to the launch.
	 */
	public void shootFromRotation(Entity shooter, float x, float y, float z, float velocity, float inaccuracy) {
		float rad = (float) Math.PI / 180F;
		this.shoot(-Math.sin(y * rad) * Math.cos(x * rad), -Math.sin((x + z) * rad), Math.cos(y * rad) * Math.cos(x * rad), velocity, inaccuracy);
	}

	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			this.onHitEntity(entityHit);
		else if (result instanceof BlockHitResult blockHit)
			this.onHitBlock(blockHit);
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	protected boolean canHitEntity(Entity target) {
		return target.isAlive() && target.isPickable() && (this.leftOwner || target != this.owner);
	}
}
