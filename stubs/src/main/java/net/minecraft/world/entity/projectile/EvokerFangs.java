// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EvokerFangs extends Entity {
	private int warmupDelayTicks;
	private int lifeTicks = 22;
	private LivingEntity owner;

	public EvokerFangs(EntityType<? extends EvokerFangs> entityType, Level level) {
		super(entityType, level);
	}

	public EvokerFangs(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
		this(EntityType.EVOKER_FANGS, level);
		this.warmupDelayTicks = warmupDelay;
		this.owner = owner;
		this.setYRot(yRot * (180.0F / (float) Math.PI));
		this.setPos(x, y, z);
	}

	@Override
	public void tick() {
		super.tick();
		// Runs on both sides here; the game counts the warmup down and deals damage only on the
		// server.
		if (--this.warmupDelayTicks < 0) {
			if (this.warmupDelayTicks == -8)
				for (LivingEntity target : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.2, 0.0, 0.2))) this.dealDamageTo(target);
			if (--this.lifeTicks < 0) this.discard();
		}
	}

	private void dealDamageTo(LivingEntity target) {
		if (target.isAlive() && !target.isInvulnerable() && target != this.owner) {
			if (this.owner == null) target.hurt(this.damageSources().magic(), 6.0F);
			else if (!this.owner.isAlliedTo(target)) target.hurt(this.damageSources().indirectMagic(this, this.owner), 6.0F);
		}
	}
}
