/*
 * Defines rainbow water as an abstract base with Source and Flowing subclasses. Both subclasses
 * hand the same static PROPERTIES to ForgeFlowingFluid. Its suppliers resolve the fluid type, both
 * fluids, the bucket and the liquid block from the init registers only when they are called. The
 * test checks that all these links point back at the same objects.
 */
package net.mcreator.emo.fluid;

import net.mcreator.emo.init.ExtraOresModBlocks;
import net.mcreator.emo.init.ExtraOresModFluidTypes;
import net.mcreator.emo.init.ExtraOresModFluids;
import net.mcreator.emo.init.ExtraOresModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public abstract class RainbowWaterFluid extends ForgeFlowingFluid {
	/**
	 * Every reference is a supplier, so the fluids, bucket and block can refer to one another
	 * before all of them are registered; the block is cast to LiquidBlock, so RAINBOW_WATER must
	 * be registered as one.
	 */
	public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> ExtraOresModFluidTypes.RAINBOW_WATER_TYPE.get(), () -> ExtraOresModFluids.RAINBOW_WATER.get(),
			() -> ExtraOresModFluids.FLOWING_RAINBOW_WATER.get()).explosionResistance(100f).bucket(() -> ExtraOresModItems.RAINBOW_WATER_BUCKET.get()).block(() -> (LiquidBlock) ExtraOresModBlocks.RAINBOW_WATER.get());

	/**
	 * Private constructor: only the nested Source and Flowing classes can extend this base.
	 */
	private RainbowWaterFluid() {
		super(PROPERTIES);
	}

	public static class Source extends RainbowWaterFluid {
		/**
		 * The source reports a constant 8 for any state, and true from m_7444_, where Flowing
		 * returns false.
		 */
		public int m_7430_(FluidState state) {
			return 8;
		}

		public boolean m_7444_(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends RainbowWaterFluid {
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			// Adds the inherited f_75948_ property to the flowing fluid's states; m_7430_ below
			// reads it back, and reading a property a state lacks would throw.
			super.m_7180_(builder);
			builder.m_61104_(f_75948_);
		}

		public int m_7430_(FluidState state) {
			return state.m_61143_(f_75948_);
		}

		public boolean m_7444_(FluidState state) {
			return false;
		}
	}
}
