// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block.state.properties;

public final class IntegerProperty extends Property<Integer> {
	private IntegerProperty(String name, int min, int max) { super(name); }
	public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
