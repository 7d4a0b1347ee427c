/*
 * A deferred register for the mod's block entity types, under the extra_ores namespace. It holds
 * the single shoe_rack type, which ShoeRackBlockEntity's constructor looks up through SHOE_RACK.
 */
package net.mcreator.emo.init;

import net.mcreator.emo.block.entity.ShoeRackBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "extra_ores");
	/**
	 * Binds the type to the shoe rack block and to ShoeRackBlockEntity::new, the factory used when
	 * a rack's block entity is created or rebuilt from a tag.
	 */
	public static final RegistryObject<BlockEntityType<?>> SHOE_RACK = register("shoe_rack", ExtraOresModBlocks.SHOE_RACK, ShoeRackBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The builder runs inside the supplier, so the block registry object is resolved only when
		// this register fires, not when the class loads.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
