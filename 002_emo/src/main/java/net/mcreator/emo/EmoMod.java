/*
 * Entry point for the emo mod. NeoForge passes the mod event bus to the constructor, which
 * attaches five deferred registers to it: data components, sounds, blocks, items and entity types.
 */
package net.mcreator.emo;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import net.mcreator.emo.init.EmoModBlocks;
import net.mcreator.emo.init.EmoModDataComponents;
import net.mcreator.emo.init.EmoModEntities;
import net.mcreator.emo.init.EmoModItems;
import net.mcreator.emo.init.EmoModSounds;

@Mod("emo")
public class EmoMod {
	public static final String MODID = "emo";

	public EmoMod(IEventBus modEventBus) {
		EmoModDataComponents.DATA_COMPONENT_TYPES.register(modEventBus);
		EmoModSounds.REGISTRY.register(modEventBus);
		EmoModBlocks.REGISTRY.register(modEventBus);
		EmoModItems.REGISTRY.register(modEventBus);
		EmoModEntities.REGISTRY.register(modEventBus);
	}
}
