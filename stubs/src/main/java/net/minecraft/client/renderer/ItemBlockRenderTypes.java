// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ItemBlockRenderTypes {
	private static final Map<Fluid, RenderType> f_109276_ = new HashMap<>();

	public static RenderType m_109287_(FluidState fluidState) { return f_109276_.getOrDefault(fluidState.m_76152_(), RenderType.m_110451_()); }
	public static synchronized void setRenderLayer(Fluid fluid, RenderType type) { f_109276_.put(fluid, type); }
}
