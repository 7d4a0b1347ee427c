/*
 * Defines a heavy-core-sounding block whose single-argument strength(10f) sets both destroy time
 * and explosion resistance to 10.
 */
package net.mcreator.emo.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HeavykuaiBlock extends Block {
	public HeavykuaiBlock(BlockBehaviour.Properties properties) {
		// requiresCorrectToolForDrops means breaking it drops nothing unless the proper tool is
		// used.
		super(properties.sound(SoundType.HEAVY_CORE).strength(10f).requiresCorrectToolForDrops());
	}

	/**
	 * Returns 15, so light is fully blocked.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return 15;
	}
}
