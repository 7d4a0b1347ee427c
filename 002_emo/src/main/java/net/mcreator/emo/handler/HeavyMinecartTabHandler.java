/*
 * Adds the heavy minecart item to the vanilla Tools and Utilities creative tab when that tab's
 * contents are built; other tabs are left as they are.
 */
package net.mcreator.emo.handler;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "emo")
public class HeavyMinecartTabHandler {
   @SubscribeEvent
   public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
      if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
         event.accept(EmoModItems.HEAVY_MINECART.get());
      }
   }
}
