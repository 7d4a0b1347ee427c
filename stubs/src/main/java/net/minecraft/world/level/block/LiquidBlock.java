// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
	private final Supplier<? extends FlowingFluid> supplier;

	public LiquidBlock(Supplier<? extends FlowingFluid> supplier, BlockBehaviour.Properties properties) { super(properties); this.supplier = supplier; }
	public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) { this(() -> fluid, properties); }
	public FlowingFluid getFluid() { return supplier.get(); }
	protected FluidState getFluidState(BlockState state) { return supplier.get().defaultFluidState(); }
	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
}
