// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.common;

public class ItemAbilities {
	public static final ItemAbility FISHING_ROD_CAST = ItemAbility.get("fishing_rod_cast");
}
