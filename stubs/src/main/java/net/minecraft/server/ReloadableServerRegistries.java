// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.server;

import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
	public static class Holder {
		private final Map<ResourceKey<LootTable>, LootTable> lootTables = Map.of(BuiltInLootTables.FISHING, new LootTable(Map.of(Items.COD, 60, Items.SALMON, 25, Items.TROPICAL_FISH, 2, Items.PUFFERFISH, 13)));

		public LootTable getLootTable(ResourceKey<LootTable> lootTableKey) { return this.lootTables.getOrDefault(lootTableKey, LootTable.EMPTY); }
	}
}
