// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Function<ResourceLocation, ? extends T>> entries = new LinkedHashMap<>();

	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
	public static Items createItems(String modid) { return new Items(modid); }
	public static Blocks createBlocks(String modid) { return new Blocks(modid); }

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) { return register(name, key -> sup.get()); }
	public <I extends T> DeferredHolder<T, I> register(String name, Function<ResourceLocation, ? extends I> func) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		DeferredHolder<T, I> holder = createHolder(registryKey, id);
		// This stub's holders have no equals, so they compare by identity and a repeated name is
		// not caught here, unlike NeoForge, where holders with the same key are equal and this
		// throws.
		if (entries.putIfAbsent(holder, func) != null) throw new IllegalArgumentException("Duplicate registration " + name);
		return holder;
	}
	protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation key) { return DeferredHolder.create(registryKey, key); }
	/**
	 * This stub only adds the RegisterEvent listener, unlike NeoForge, which also refuses a second
	 * bus and listens for new-registry events.
	 */
	public void register(IEventBus bus) { bus.addListener(this::addEntries); }
	/**
	 * Nothing is marked as registered, so later register calls still succeed here, unlike
	 * NeoForge, which rejects entries added after this event.
	 */
	private void addEntries(RegisterEvent event) { entries.forEach((holder, func) -> event.register(registryKey, holder.getId(), () -> func.apply(holder.getId()))); }

	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) { super(Registries.ITEM, namespace); }
		@SuppressWarnings("unchecked")
		public <I extends Item> DeferredItem<I> register(String name, Function<ResourceLocation, ? extends I> func) { return (DeferredItem<I>) super.register(name, func); }
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> func) { return this.register(name, key -> func.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)))); }
		public DeferredItem<BlockItem> registerSimpleBlockItem(Holder<Block> block) { return this.registerItem(block.unwrapKey().orElseThrow().location().getPath(), props -> new BlockItem(block.value(), props.useBlockDescriptionPrefix())); }
		protected <I extends Item> DeferredItem<I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation key) { return new DeferredItem<>(ResourceKey.create(registryKey, key)); }
	}

	public static class Blocks extends DeferredRegister<Block> {
		protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }
		@SuppressWarnings("unchecked")
		public <B extends Block> DeferredBlock<B> register(String name, Function<ResourceLocation, ? extends B> func) { return (DeferredBlock<B>) super.register(name, func); }
		public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> func) { return this.register(name, key -> func.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, key)))); }
		protected <B extends Block> DeferredBlock<B> createHolder(ResourceKey<? extends Registry<Block>> registryKey, ResourceLocation key) { return new DeferredBlock<>(ResourceKey.create(registryKey, key)); }
	}
}
