// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
	private BlockState blockState = Blocks.SAND.defaultBlockState();
	public int time;
	public boolean dropItem = true;

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
		this(EntityType.FALLING_BLOCK, level);
		this.blockState = state;
		this.setPos(x, y, z);
	}

	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
		level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
		level.addFreshEntity(entity);
		return entity;
	}

	public BlockState getBlockState() {
		return this.blockState;
	}

	@Override
	public void tick() {
		this.time++;
		this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.04, 0.0));
		this.move(MoverType.SELF, this.getDeltaMovement());
		// The game places the block wherever it fits, else may drop it as an item; here it lands
		// only in air and never drops.
		if (this.onGround()) {
			if (this.level().getBlockState(this.blockPosition()).isAir()) this.level().setBlock(this.blockPosition(), this.blockState, 3);
			this.discard();
		} else if (this.time > 600) {
			this.discard();
		}
	}
}
