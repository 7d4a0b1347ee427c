/*
 * A liquid block bound to the fluid held in ExtraOresModFluids.RAINBOW_WATER. The fluid is passed
 * as a supplier, so it only has to exist when the block first asks for it, not when the block is
 * built.
 */
package net.mcreator.emo.block;

import net.mcreator.emo.init.ExtraOresModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class RainbowWaterBlock extends LiquidBlock {
	public RainbowWaterBlock() {
		// The lambda casts the registry entry to FlowingFluid when it is called. m_60953_ maps
		// every state to 6, and PushReaction.DESTROY means pistons break this block instead of
		// moving it.
		super(() -> (FlowingFluid) ExtraOresModFluids.RAINBOW_WATER.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283864_).m_60978_(100f).m_60953_(s -> 6).m_60910_().m_222994_()
				.m_278788_().m_278166_(PushReaction.DESTROY).m_60918_(SoundType.f_279557_).m_280170_());
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// This returns true for any state, reader and position.
		return true;
	}

}
