// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
	private int size = 1;

	public Slime(EntityType<? extends Slime> entityType, Level level) {
		super(entityType, level);
	}

	public void setSize(int size, boolean resetHealth) {
		this.size = Math.max(1, Math.min(size, 127));
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.size * this.size);
		if (resetHealth) this.setHealth(this.getMaxHealth());
	}
}
