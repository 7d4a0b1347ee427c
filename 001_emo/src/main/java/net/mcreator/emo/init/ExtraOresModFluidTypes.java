/*
 * Registers a single Forge fluid type, rainbow_water, under extra_ores. Its instance is created by
 * the lambda only when the deferred register runs.
 */
package net.mcreator.emo.init;

import net.mcreator.emo.fluid.types.RainbowWaterFluidType;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "extra_ores");
	public static final RegistryObject<FluidType> RAINBOW_WATER_TYPE = REGISTRY.register("rainbow_water", () -> new RainbowWaterFluidType());
}
