/*
 * Declares a plain item that adds nothing to the properties passed in.
 */
package net.mcreator.emo.item;

import net.minecraft.world.item.Item;

public class XuefengItem extends Item {

    public XuefengItem(Item.Properties properties) {
        super(properties);
    }
}
