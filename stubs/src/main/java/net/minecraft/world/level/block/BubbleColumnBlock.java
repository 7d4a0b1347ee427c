// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class BubbleColumnBlock extends Block {
	public static final BooleanProperty DRAG_DOWN = BlockStateProperties.DRAG;

	public BubbleColumnBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.registerDefaultState(this.defaultBlockState().setValue(DRAG_DOWN, true));
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		return Fluids.WATER.defaultFluidState();
	}
}
