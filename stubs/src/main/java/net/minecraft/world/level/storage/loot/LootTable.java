// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(Map.of());
	private final Map<Item, Integer> weights;

	public LootTable(Map<Item, Integer> weights) { this.weights = weights; }

	public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
		ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
		int roll = this.weights.isEmpty() ? -1 : params.getLevel().getRandom().nextInt(this.weights.values().stream().mapToInt(Integer::intValue).sum());
		for (Map.Entry<Item, Integer> entry : this.weights.entrySet())
			if (roll >= 0 && (roll -= entry.getValue()) < 0) items.add(new ItemStack(entry.getKey()));
		return items;
	}
}
