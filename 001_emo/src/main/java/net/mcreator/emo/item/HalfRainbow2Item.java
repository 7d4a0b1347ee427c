/*
 * A plain item type; its only settings are 64 and Rarity.COMMON in Item.Properties.
 */
package net.mcreator.emo.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class HalfRainbow2Item extends Item {
	public HalfRainbow2Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
