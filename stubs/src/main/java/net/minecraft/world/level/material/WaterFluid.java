// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class WaterFluid extends FlowingFluid {
	public Fluid m_5613_() { return Fluids.WATER; }
	public Fluid m_5615_() { return Fluids.WATER; }
	public Item m_6859_() { return Items.AIR; }
	protected BlockState m_5804_(FluidState state) { return Blocks.WATER.defaultBlockState(); }

	public static class Source extends WaterFluid {
		public int m_7430_(FluidState state) { return 8; }
		public boolean m_7444_(FluidState state) { return true; }
	}
}
