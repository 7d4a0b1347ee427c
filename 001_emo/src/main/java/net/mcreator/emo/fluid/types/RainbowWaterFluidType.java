/*
 * Fluid type settings shared by both rainbow water fluids: fall distance modifier 0, extinguishes,
 * supports boats, hydrates, motion scale 0.007.
 */
package net.mcreator.emo.fluid.types;

import net.minecraftforge.fluids.FluidType;

public class RainbowWaterFluidType extends FluidType {
	public RainbowWaterFluidType() {
		super(FluidType.Properties.create().fallDistanceModifier(0F).canExtinguish(true).supportsBoating(true).canHydrate(true).motionScale(0.007D));
	}
}
