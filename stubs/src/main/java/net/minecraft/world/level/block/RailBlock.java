// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public class RailBlock extends BaseRailBlock {
	public static final EnumProperty<RailShape> SHAPE = EnumProperty.create("shape", RailShape.class);

	public RailBlock(BlockBehaviour.Properties properties) {
		super(false, properties);
		this.registerDefaultState(this.defaultBlockState().setValue(SHAPE, RailShape.NORTH_SOUTH));
	}

	@Override
	public Property<RailShape> getShapeProperty() {
		return SHAPE;
	}
}
