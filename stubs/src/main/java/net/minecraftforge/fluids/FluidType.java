// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.fluids;

public class FluidType {
	public FluidType(FluidType.Properties properties) {}

	public static final class Properties {
		private Properties() {}
		public static FluidType.Properties create() { return new FluidType.Properties(); }
		public FluidType.Properties fallDistanceModifier(float fallDistanceModifier) { return this; }
		public FluidType.Properties canExtinguish(boolean canExtinguish) { return this; }
		public FluidType.Properties supportsBoating(boolean supportsBoating) { return this; }
		public FluidType.Properties canHydrate(boolean canHydrate) { return this; }
		public FluidType.Properties motionScale(double motionScale) { return this; }
	}
}
