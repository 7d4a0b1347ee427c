// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item COD = register("cod", new Item.Properties());
	public static final Item SALMON = register("salmon", new Item.Properties());
	public static final Item TROPICAL_FISH = register("tropical_fish", new Item.Properties());
	public static final Item PUFFERFISH = register("pufferfish", new Item.Properties());
	public static final Item ANVIL = register("anvil", new Item.Properties());
	public static final Item ARROW = register("arrow", new Item.Properties());
	public static final Item GOAT_HORN = register("goat_horn", new Item.Properties().stacksTo(1));
	public static final Item f_151050_ = register("raw_iron", new Item.Properties());
	public static final Item f_42416_ = register("iron_ingot", new Item.Properties());
	public static final Item f_151051_ = register("raw_copper", new Item.Properties());
	public static final Item f_151052_ = register("copper_ingot", new Item.Properties());
	public static final Item f_151053_ = register("raw_gold", new Item.Properties());
	public static final Item f_42417_ = register("gold_ingot", new Item.Properties());
	public static final Item f_42446_ = register("bucket", new Item.Properties().stacksTo(16));

	/**
	 * Every entry is a plain Item; in Minecraft the bucket, arrow, goat horn and anvil use their
	 * own Item subclasses.
	 */
	private static Item register(String name, Item.Properties properties) { return Registry.register(BuiltInRegistries.ITEM, name, new Item(properties)); }
}
