/*
 * Adds three level-one trades to villagers of the DUPER profession whenever Forge fires its
 * villager trade event for that type. Each trade takes one stack and returns two of another.
 */
package net.mcreator.emo.init;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ExtraOresModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		if (event.getType() == ExtraOresModVillagerProfessions.DUPER.get()) {
			// BasicItemListing's arguments are the price, the result, max uses, experience and
			// price multiplier. This trade and the next allow 9999 uses with no multiplier.
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(Items.f_151050_), new ItemStack(Items.f_42416_, 2), 9999, 5, 0f));
		}
		if (event.getType() == ExtraOresModVillagerProfessions.DUPER.get()) {
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(Items.f_151053_), new ItemStack(Items.f_42417_, 2), 9999, 5, 0f));
		}
		if (event.getType() == ExtraOresModVillagerProfessions.DUPER.get()) {
			// This trade is limited to 10 uses and has a 0.05 price multiplier, unlike the two
			// above.
			event.getTrades().get(1).add(new BasicItemListing(new ItemStack(Items.f_151051_), new ItemStack(Items.f_151052_, 2), 10, 5, 0.05f));
		}
	}
}
