// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ItemAbility {
	private static final Map<String, ItemAbility> ABILITIES = new ConcurrentHashMap<>();

	private ItemAbility() {}

	public static ItemAbility get(String name) { return ABILITIES.computeIfAbsent(name, n -> new ItemAbility()); }
}
