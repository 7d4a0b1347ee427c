/*
 * A leaf block whose properties come from a chained builder with a sound type and the float pair 1
 * and 10, and whose m_7753_ override ignores its inputs and returns a fixed value.
 */
package net.mcreator.emo.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class RainbowLeafBlockBlock extends LeavesBlock {
	public RainbowLeafBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// This returns 1 for every state, world and position, so each placed leaf gives the same
		// result.
		return 1;
	}

}
