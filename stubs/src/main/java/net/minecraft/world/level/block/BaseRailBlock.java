// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public abstract class BaseRailBlock extends Block {
	protected BaseRailBlock(boolean isStraight, BlockBehaviour.Properties properties) {
		super(properties);
	}

	public abstract Property<RailShape> getShapeProperty();
}
