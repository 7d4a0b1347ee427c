/*
 * Registers the still (source) and flowing forms of the rainbow water fluid. On the client, it
 * puts both forms on one render layer during client setup. RainbowWaterBlock looks up the source
 * entry through its supplier.
 */
package net.mcreator.emo.init;

import net.mcreator.emo.fluid.RainbowWaterFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "extra_ores");
	/**
	 * This is typed as FlowingFluid, so the block's cast and its get() call match. The source and
	 * flowing forms are separate ids in the same registry.
	 */
	public static final RegistryObject<FlowingFluid> RAINBOW_WATER = REGISTRY.register("rainbow_water", () -> new RainbowWaterFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_RAINBOW_WATER = REGISTRY.register("flowing_rainbow_water", () -> new RainbowWaterFluid.Flowing());

	/**
	 * It listens on the mod bus only on the client dist, because the render classes it calls exist
	 * only on the client.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Both fluid entries must already be registered when this runs, or get() throws. Using
			// the same layer for both keeps the source and flowing forms drawn alike.
			ItemBlockRenderTypes.setRenderLayer(RAINBOW_WATER.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_RAINBOW_WATER.get(), RenderType.m_110466_());
		}
	}
}
