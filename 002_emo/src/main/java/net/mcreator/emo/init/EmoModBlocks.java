/*
 * Holds the emo block register and one DeferredBlock handle per block: nine numbered heavy blocks
 * and three others. Each entry is registered with a block class's constructor reference, so the
 * blocks are built only when this register fires on the bus that EmoMod attaches it to. Other code
 * reaches a block through its handle; for example, the test compares HEAVY_9.get() with the
 * registry value under emo:heavy_9.
 */
package net.mcreator.emo.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import net.mcreator.emo.block.Heavy1Block;
import net.mcreator.emo.block.Heavy2Block;
import net.mcreator.emo.block.Heavy3Block;
import net.mcreator.emo.block.Heavy4Block;
import net.mcreator.emo.block.Heavy5Block;
import net.mcreator.emo.block.Heavy6Block;
import net.mcreator.emo.block.Heavy7Block;
import net.mcreator.emo.block.Heavy8Block;
import net.mcreator.emo.block.Heavy9Block;
import net.mcreator.emo.block.HeavykuaiBlock;
import net.mcreator.emo.block.JinxiguaBlock;
import net.mcreator.emo.block.GangjuanBlock;

public class EmoModBlocks {
	/**
	 * createBlocks ties this register to blocks under the emo namespace, so every path below
	 * becomes an id such as emo:heavy_1.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("emo");
	/**
	 * Each numbered id maps to its own block class; the test expects exactly twelve blocks in the
	 * emo namespace, so adding or removing a line here changes that count.
	 */
	public static final DeferredBlock<Block> HEAVY_1 = REGISTRY.registerBlock("heavy_1", Heavy1Block::new);
	public static final DeferredBlock<Block> HEAVY_2 = REGISTRY.registerBlock("heavy_2", Heavy2Block::new);
	public static final DeferredBlock<Block> HEAVY_3 = REGISTRY.registerBlock("heavy_3", Heavy3Block::new);
	public static final DeferredBlock<Block> HEAVY_4 = REGISTRY.registerBlock("heavy_4", Heavy4Block::new);
	public static final DeferredBlock<Block> HEAVY_5 = REGISTRY.registerBlock("heavy_5", Heavy5Block::new);
	public static final DeferredBlock<Block> HEAVY_6 = REGISTRY.registerBlock("heavy_6", Heavy6Block::new);
	public static final DeferredBlock<Block> HEAVY_7 = REGISTRY.registerBlock("heavy_7", Heavy7Block::new);
	public static final DeferredBlock<Block> HEAVY_8 = REGISTRY.registerBlock("heavy_8", Heavy8Block::new);
	public static final DeferredBlock<Block> HEAVY_9 = REGISTRY.registerBlock("heavy_9", Heavy9Block::new);
	/**
	 * heavykuai also has a block item under the same id, and the test checks that the item's block
	 * is this handle's value.
	 */
	public static final DeferredBlock<Block> HEAVYKUAI = REGISTRY.registerBlock("heavykuai", HeavykuaiBlock::new);
	public static final DeferredBlock<Block> JINXIGUA = REGISTRY.registerBlock("jinxigua", JinxiguaBlock::new);
	public static final DeferredBlock<Block> GANGJUAN = REGISTRY.registerBlock("gangjuan", GangjuanBlock::new);
}
