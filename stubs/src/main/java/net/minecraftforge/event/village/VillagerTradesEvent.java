// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.List;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.eventbus.api.Event;

public class VillagerTradesEvent extends Event {
	protected Int2ObjectMap<List<ItemListing>> trades;
	protected VillagerProfession type;

	public VillagerTradesEvent(Int2ObjectMap<List<ItemListing>> trades, VillagerProfession type) { this.trades = trades; this.type = type; }
	public Int2ObjectMap<List<ItemListing>> getTrades() { return trades; }
	public VillagerProfession getType() { return type; }
}
