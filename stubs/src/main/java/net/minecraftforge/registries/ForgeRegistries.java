// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * Only these few registries are offered here, while Forge's class has many more, such as entity
 * types and sound events.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(BuiltInRegistries.BLOCK);
	public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>(BuiltInRegistries.FLUID);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(BuiltInRegistries.ITEM);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(BuiltInRegistries.MENU);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(BuiltInRegistries.BLOCK_ENTITY_TYPE);
	public static final IForgeRegistry<PoiType> POI_TYPES = new ForgeRegistry<>(BuiltInRegistries.POINT_OF_INTEREST_TYPE);
	public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = new ForgeRegistry<>(BuiltInRegistries.VILLAGER_PROFESSION);
	static { Registry.register((Registry) BuiltInRegistries.REGISTRY, (ResourceKey) Keys.FLUID_TYPES, new MappedRegistry<>(Keys.FLUID_TYPES)); }

	public static final class Keys {
		public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("forge", "fluid_type"));
	}
}
