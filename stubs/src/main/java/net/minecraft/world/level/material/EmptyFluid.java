// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyFluid extends Fluid {
	public Item m_6859_() { return Items.AIR; }
	public int m_7430_(FluidState state) { return 0; }
	public boolean m_7444_(FluidState state) { return false; }
	protected BlockState m_5804_(FluidState state) { return Blocks.AIR.defaultBlockState(); }
	protected boolean isEmpty() { return true; }
}
