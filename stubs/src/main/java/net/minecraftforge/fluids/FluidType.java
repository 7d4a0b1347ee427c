// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.fluids;

public class FluidType {
	private final FluidType.Properties properties;

	public FluidType(FluidType.Properties properties) { this.properties = properties; }

	public static final class Properties {
		private float fallDistanceModifier = 0.5F;
		private boolean canExtinguish;
		private boolean supportsBoating;
		private boolean canHydrate;
		private double motionScale = 0.014D;

		private Properties() {}
		public static FluidType.Properties create() { return new FluidType.Properties(); }
		public FluidType.Properties fallDistanceModifier(float fallDistanceModifier) { this.fallDistanceModifier = fallDistanceModifier; return this; }
		public FluidType.Properties canExtinguish(boolean canExtinguish) { this.canExtinguish = canExtinguish; return this; }
		public FluidType.Properties supportsBoating(boolean supportsBoating) { this.supportsBoating = supportsBoating; return this; }
		public FluidType.Properties canHydrate(boolean canHydrate) { this.canHydrate = canHydrate; return this; }
		public FluidType.Properties motionScale(double motionScale) { this.motionScale = motionScale; return this; }
	}
}
