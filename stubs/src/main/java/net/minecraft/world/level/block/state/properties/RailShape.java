// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block.state.properties;

public enum RailShape {
	NORTH_SOUTH,
	EAST_WEST,
	ASCENDING_EAST,
	ASCENDING_WEST,
	ASCENDING_NORTH,
	ASCENDING_SOUTH,
	SOUTH_EAST,
	SOUTH_WEST,
	NORTH_WEST,
	NORTH_EAST;
}
