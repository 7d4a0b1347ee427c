// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EnderMan extends Mob {
	private BlockState carriedBlock;

	public EnderMan(EntityType<? extends EnderMan> entityType, Level level) {
		super(entityType, level);
	}

	public void setCarriedBlock(BlockState state) {
		this.carriedBlock = state;
	}
}
