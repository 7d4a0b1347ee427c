// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
	public static final ContextKeySet FISHING = new ContextKeySet();
}
