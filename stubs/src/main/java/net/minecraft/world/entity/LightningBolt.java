// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	@Override
	public void tick() {
		if (--this.life < 0) this.discard();
		else if (this.level() instanceof ServerLevel serverLevel)
			for (Entity entity : serverLevel.getEntities(this, new AABB(this.getX() - 3.0, this.getY() - 3.0, this.getZ() - 3.0, this.getX() + 3.0, this.getY() + 9.0, this.getZ() + 3.0), Entity::isAlive))
				entity.thunderHit(serverLevel, this);
	}
}
