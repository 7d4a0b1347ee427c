/*
 * Registers the mod's items in a deferred register: six ingots, a bucket and several other
 * standalone items by constructor reference, plus a BlockItem for four of the blocks in
 * ExtraOresModBlocks. Block items go through the private helper, which names each item after its
 * block's id. Static fields are set up in declaration order, and the block fields are read from
 * ExtraOresModBlocks, which sets them up when that class first loads. The rainbow_water and
 * rainbow_dimension_portal blocks get no block item here.
 */
package net.mcreator.emo.init;

import net.mcreator.emo.item.ChargerItem;
import net.mcreator.emo.item.CreativeIngotItem;
import net.mcreator.emo.item.DiamondIngotItem;
import net.mcreator.emo.item.FullRainbowItem;
import net.mcreator.emo.item.HalfRainbow1Item;
import net.mcreator.emo.item.HalfRainbow2Item;
import net.mcreator.emo.item.RainbowDimensionItem;
import net.mcreator.emo.item.RainbowIngotItem;
import net.mcreator.emo.item.RainbowWaterItem;
import net.mcreator.emo.item.SingularityIngotItem;
import net.mcreator.emo.item.SpaceIngotItem;
import net.mcreator.emo.item.SwitchIngotItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "extra_ores");
	public static final RegistryObject<Item> SINGULARITY_INGOT = REGISTRY.register("singularity_ingot", SingularityIngotItem::new);
	public static final RegistryObject<Item> RAINBOW_INGOT = REGISTRY.register("rainbow_ingot", RainbowIngotItem::new);
	public static final RegistryObject<Item> SPACE_INGOT = REGISTRY.register("space_ingot", SpaceIngotItem::new);
	public static final RegistryObject<Item> CREATIVE_INGOT = REGISTRY.register("creative_ingot", CreativeIngotItem::new);
	public static final RegistryObject<Item> DIAMOND_INGOT = REGISTRY.register("diamond_ingot", DiamondIngotItem::new);
	public static final RegistryObject<Item> SWITCH_INGOT = REGISTRY.register("switch_ingot", SwitchIngotItem::new);
	/**
	 * Only the block's RegistryObject is passed in; the block itself is not touched until the item
	 * supplier runs.
	 */
	public static final RegistryObject<Item> SHOE_RACK = block(ExtraOresModBlocks.SHOE_RACK);
	public static final RegistryObject<Item> RAINBOW_BLOCK = block(ExtraOresModBlocks.RAINBOW_BLOCK);
	public static final RegistryObject<Item> RAINBOW_LEAF_BLOCK = block(ExtraOresModBlocks.RAINBOW_LEAF_BLOCK);
	/**
	 * The bucket has its own item class and id instead of being a block item for the rainbow_water
	 * block.
	 */
	public static final RegistryObject<Item> RAINBOW_WATER_BUCKET = REGISTRY.register("rainbow_water_bucket", RainbowWaterItem::new);
	public static final RegistryObject<Item> RAINBOW_LOG = block(ExtraOresModBlocks.RAINBOW_LOG);
	public static final RegistryObject<Item> RAINBOW_DIMENSION = REGISTRY.register("rainbow_dimension", RainbowDimensionItem::new);
	public static final RegistryObject<Item> HALF_RAINBOW_1 = REGISTRY.register("half_rainbow_1", HalfRainbow1Item::new);
	public static final RegistryObject<Item> HALF_RAINBOW_2 = REGISTRY.register("half_rainbow_2", HalfRainbow2Item::new);
	public static final RegistryObject<Item> FULL_RAINBOW = REGISTRY.register("full_rainbow", FullRainbowItem::new);
	public static final RegistryObject<Item> CHARGER = REGISTRY.register("charger", ChargerItem::new);

	/**
	 * The item's id comes from m_135815_ on the block's id, which is already known when the block
	 * entry is declared. block.get() stays inside the supplier because the block object does not
	 * exist yet while these fields are being set up. Each item gets default Item.Properties.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
