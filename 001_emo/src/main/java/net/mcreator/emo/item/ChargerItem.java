/*
 * An item type with no overrides; its property chain passes 64 and Rarity.COMMON.
 */
package net.mcreator.emo.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ChargerItem extends Item {
	public ChargerItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
