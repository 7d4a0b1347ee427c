package net.mcreator.emo.init;

import net.mcreator.emo.client.gui.ShoeRackStorageScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Runs only on the client, on the mod bus, because screen classes are client-only.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ExtraOresModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the binding to the main thread after the parallel setup event, where
		// it is safe to change the screen table shared with MenuScreens.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(ExtraOresModMenus.SHOE_RACK_STORAGE.get(), ShoeRackStorageScreen::new);
		});
	}
}
