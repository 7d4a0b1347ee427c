// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
	private final Supplier<? extends FluidType> fluidType;
	private final Supplier<? extends Fluid> flowing;
	private final Supplier<? extends Fluid> still;
	private final Supplier<? extends Item> bucket;
	private final Supplier<? extends LiquidBlock> block;

	protected ForgeFlowingFluid(ForgeFlowingFluid.Properties properties) { this.fluidType = properties.fluidType; this.still = properties.still; this.flowing = properties.flowing; this.bucket = properties.bucket; this.block = properties.block; }
	public FluidType getFluidType() { return fluidType.get(); }
	public Fluid m_5613_() { return flowing.get(); }
	public Fluid m_5615_() { return still.get(); }
	public Item m_6859_() { return bucket.get(); }
	/**
	 * Ignores the fluid state's level and throws if no block was set, where Forge sets the level
	 * on the block state and falls back to air.
	 */
	protected BlockState m_5804_(FluidState state) { return block.get().m_49966_(); }

	public static class Properties {
		private final Supplier<? extends FluidType> fluidType;
		private final Supplier<? extends Fluid> still;
		private final Supplier<? extends Fluid> flowing;
		private Supplier<? extends Item> bucket;
		private Supplier<? extends LiquidBlock> block;

		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) { this.fluidType = fluidType; this.still = still; this.flowing = flowing; }
		public ForgeFlowingFluid.Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
		public ForgeFlowingFluid.Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
		/**
		 * Ignored here, where Forge keeps the value for the fluid.
		 */
		public ForgeFlowingFluid.Properties explosionResistance(float explosionResistance) { return this; }
	}
}
