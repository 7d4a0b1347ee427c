/*
 * A plain item type with no overridden behaviour; its properties pass 64 and Rarity.COMMON.
 */
package net.mcreator.emo.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CreativeIngotItem extends Item {
	public CreativeIngotItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
