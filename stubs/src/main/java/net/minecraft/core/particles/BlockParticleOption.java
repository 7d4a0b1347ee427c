// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	private final ParticleType<BlockParticleOption> type;
	private final BlockState state;

	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
		this.type = type;
		this.state = state;
	}

	public ParticleType<BlockParticleOption> getType() {
		return this.type;
	}
}
