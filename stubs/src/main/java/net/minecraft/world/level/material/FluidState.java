// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState {
	private final Fluid owner;

	public FluidState(Fluid owner) { this.owner = owner; }
	public Fluid m_76152_() { return owner; }
	public boolean isEmpty() { return owner.isEmpty(); }
	public boolean is(Fluid fluid) { return owner == fluid; }
	public BlockState m_76188_() { return owner.m_5804_(this); }
	public BlockState createLegacyBlock() { return owner.m_5804_(this); }
	public <T extends Comparable<T>> T m_61143_(Property<T> property) { throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner); }
}
