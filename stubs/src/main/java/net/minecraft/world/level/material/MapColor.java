// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor f_283864_ = new MapColor(12, 4159204);

	private MapColor(int id, int col) {}
}
