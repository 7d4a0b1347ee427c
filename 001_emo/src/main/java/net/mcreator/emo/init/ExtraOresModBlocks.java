/*
 * Declares the mod's blocks in a Forge deferred register under the extra_ores namespace. Each
 * entry holds a constructor reference, so a block object is only created when the register
 * performs its registration. The ids given here are reused by ExtraOresModItems, which takes each
 * block's id to name its block item.
 */
package net.mcreator.emo.init;

import net.mcreator.emo.block.RainbowBlockBlock;
import net.mcreator.emo.block.RainbowDimensionPortalBlock;
import net.mcreator.emo.block.RainbowLeafBlockBlock;
import net.mcreator.emo.block.RainbowLogBlock;
import net.mcreator.emo.block.RainbowWaterBlock;
import net.mcreator.emo.block.ShoeRackBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModBlocks {
	/**
	 * Every register in this mod uses the same namespace string, so the ids below take the form
	 * extra_ores:<name>.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "extra_ores");
	public static final RegistryObject<Block> SHOE_RACK = REGISTRY.register("shoe_rack", ShoeRackBlock::new);
	public static final RegistryObject<Block> RAINBOW_BLOCK = REGISTRY.register("rainbow_block", RainbowBlockBlock::new);
	public static final RegistryObject<Block> RAINBOW_LEAF_BLOCK = REGISTRY.register("rainbow_leaf_block", RainbowLeafBlockBlock::new);
	/**
	 * This shares the id rainbow_water with the fluid and the fluid type, which is allowed because
	 * each lives in a separate registry.
	 */
	public static final RegistryObject<Block> RAINBOW_WATER = REGISTRY.register("rainbow_water", RainbowWaterBlock::new);
	public static final RegistryObject<Block> RAINBOW_LOG = REGISTRY.register("rainbow_log", RainbowLogBlock::new);
	public static final RegistryObject<Block> RAINBOW_DIMENSION_PORTAL = REGISTRY.register("rainbow_dimension_portal", RainbowDimensionPortalBlock::new);
}
