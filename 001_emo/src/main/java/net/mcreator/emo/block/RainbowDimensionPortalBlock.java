/*
 * A block type with no overridden methods, fixed entirely by its property chain, whose last lambda
 * ignores the state it gets and always returns 15.
 */
package net.mcreator.emo.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RainbowDimensionPortalBlock extends Block {
	public RainbowDimensionPortalBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60913_(-1f, 3600000f).m_60910_().m_60955_().m_60953_(s -> 15));
	}
}
