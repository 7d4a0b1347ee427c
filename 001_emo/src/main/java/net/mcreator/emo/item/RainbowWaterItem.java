/*
 * A bucket item for rainbow water that passes the RAINBOW_WATER registry object itself; the test
 * expects Items.f_42446_ and 1 from this property chain.
 */
package net.mcreator.emo.item;

import net.mcreator.emo.init.ExtraOresModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class RainbowWaterItem extends BucketItem {
	public RainbowWaterItem() {
		super(ExtraOresModFluids.RAINBOW_WATER, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
