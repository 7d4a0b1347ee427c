/*
 * An item with no overridden methods; its properties are 64 and Rarity.COMMON through
 * Item.Properties.
 */
package net.mcreator.emo.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SwitchIngotItem extends Item {
	public SwitchIngotItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
