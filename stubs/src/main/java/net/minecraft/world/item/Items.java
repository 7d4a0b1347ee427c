// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "air", new Item(new Item.Properties()));
	public static final Item COD = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "cod", new Item(new Item.Properties()));
	public static final Item SALMON = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "salmon", new Item(new Item.Properties()));
	public static final Item TROPICAL_FISH = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "tropical_fish", new Item(new Item.Properties()));
	public static final Item PUFFERFISH = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "pufferfish", new Item(new Item.Properties()));
	public static final Item ANVIL = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "anvil", new Item(new Item.Properties()));
	public static final Item ARROW = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "arrow", new Item(new Item.Properties()));
	public static final Item GOAT_HORN = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "goat_horn", new Item(new Item.Properties().stacksTo(1)));
	public static final Item f_151050_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "raw_iron", new Item(new Item.Properties()));
	public static final Item f_42416_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "iron_ingot", new Item(new Item.Properties()));
	public static final Item f_151051_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "raw_copper", new Item(new Item.Properties()));
	public static final Item f_151052_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "copper_ingot", new Item(new Item.Properties()));
	public static final Item f_151053_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "raw_gold", new Item(new Item.Properties()));
	public static final Item f_42417_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42446_ = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, "bucket", new Item(new Item.Properties().stacksTo(16)));
}
