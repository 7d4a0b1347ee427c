// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of().air());
	public static final Block STONE = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F));
	public static final Block GRASS_BLOCK = new Block(BlockBehaviour.Properties.of().strength(0.6F));
	public static final Block DIRT = new Block(BlockBehaviour.Properties.of().strength(0.5F));
	public static final Block SAND = new Block(BlockBehaviour.Properties.of().strength(0.5F));
	public static final Block BEDROCK = new Block(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
	public static final Block WATER = new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().noCollission().strength(100.0F));
	public static final Block BUBBLE_COLUMN = new BubbleColumnBlock(BlockBehaviour.Properties.of().noCollission());
	public static final Block BEACON = new Block(BlockBehaviour.Properties.of().strength(3.0F));
	public static final Block IRON_BLOCK = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F));
	public static final Block GOLD_BLOCK = new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F));
	public static final Block OAK_LOG = tagged(new Block(BlockBehaviour.Properties.of().strength(2.0F)), BlockTags.LOGS);
	public static final Block RAIL = tagged(new RailBlock(BlockBehaviour.Properties.of().noCollission().strength(0.7F)), BlockTags.RAILS);

	/**
	 * Tags are attached once when the class loads, so OAK_LOG and RAIL are the only tagged blocks;
	 * in the game, block tags load from data packs.
	 */
	private static Block tagged(Block block, TagKey<Block> tag) {
		block.tags.add(tag);
		return block;
	}
}
