/*
 * Defines a wood-sounding block with destroy time 3 and explosion resistance 10.
 */
package net.mcreator.emo.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class JinxiguaBlock extends Block {
	public JinxiguaBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(3f, 10f));
	}

	/**
	 * Returns 15, the maximum, so no light passes through this block.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return 15;
	}
}
