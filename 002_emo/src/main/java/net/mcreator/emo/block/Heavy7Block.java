/*
 * Defines a plain block with heavy-core sounds, destroy time 1 and explosion resistance 10.
 */
package net.mcreator.emo.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Heavy7Block extends Block {
	public Heavy7Block(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.HEAVY_CORE).strength(1f, 10f));
	}

	/**
	 * Returns 15, the maximum, so light entering this block is fully stopped.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return 15;
	}
}
