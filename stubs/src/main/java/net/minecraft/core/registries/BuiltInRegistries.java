// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

/**
 * Every registry here starts empty and is never frozen, unlike the game, which fills and freezes
 * its built-in registries at bootstrap; the root registry holds only the twelve registries listed
 * below.
 */
public class BuiltInRegistries {
	private static final MappedRegistry<Registry<?>> WRITABLE_REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
	public static final Registry<? extends Registry<?>> REGISTRY = WRITABLE_REGISTRY;
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = registerSimple(Registries.DATA_COMPONENT_TYPE);
	public static final Registry<SoundEvent> SOUND_EVENT = registerSimple(Registries.SOUND_EVENT);
	public static final DefaultedRegistry<Fluid> FLUID = registerDefaulted(Registries.FLUID, "empty");
	public static final DefaultedRegistry<Block> BLOCK = registerDefaulted(Registries.BLOCK, "air");
	public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = registerDefaulted(Registries.ENTITY_TYPE, "pig");
	public static final DefaultedRegistry<Item> ITEM = registerDefaulted(Registries.ITEM, "air");
	public static final Registry<MenuType<?>> MENU = registerSimple(Registries.MENU);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registerSimple(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = registerSimple(Registries.POINT_OF_INTEREST_TYPE);
	public static final DefaultedRegistry<VillagerProfession> VILLAGER_PROFESSION = registerDefaulted(Registries.VILLAGER_PROFESSION, "none");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registerSimple(Registries.CREATIVE_MODE_TAB);

	private static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key) { return internalRegister(key, new MappedRegistry<>(key)); }
	private static <T> DefaultedRegistry<T> registerDefaulted(ResourceKey<? extends Registry<T>> key, String defaultKey) { return internalRegister(key, new DefaultedMappedRegistry<>(defaultKey, key)); }
	@SuppressWarnings("unchecked")
	private static <T, R extends Registry<T>> R internalRegister(ResourceKey<? extends Registry<T>> key, R registry) { WRITABLE_REGISTRY.register((ResourceKey<Registry<?>>) (ResourceKey<?>) key, registry); return registry; }
}
