/*
 * Checks that after mod loading the heavy minecart item shows up exactly once in the Tools and
 * Utilities creative tab and in no other registered tab.
 */
package net.mcreator.emo.handler;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HeavyMinecartTabHandlerTest {
	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@Test
	void heavyMinecartIsInToolsAndUtilitiesOnly() {
		CreativeModeTab tools = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.TOOLS_AND_UTILITIES);
		int tabs = 0;
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			long n = tab.getDisplayItems().stream().filter(s -> s.is(EmoModItems.HEAVY_MINECART.get())).count();
			// The tools tab must hold one copy, and each other tab must hold none, so a duplicate
			// entry also fails.
			assertEquals(tab == tools ? 1 : 0, n);
			tabs++;
		}
		// Requiring more than one tab makes sure the zero-count branch was actually checked
		// against some other tab.
		assertTrue(tabs > 1);
	}
}
