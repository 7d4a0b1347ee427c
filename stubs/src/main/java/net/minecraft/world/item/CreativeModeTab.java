// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final CreativeModeTab.DisplayItemsGenerator displayItemsGenerator;
	private final List<ItemStack> displayItems = new ArrayList<>();

	CreativeModeTab(CreativeModeTab.Builder builder) { this.displayName = builder.displayName; this.displayItemsGenerator = builder.displayItemsGenerator; }
	/**
	 * row and column are ignored here.
	 */
	public static CreativeModeTab.Builder builder(CreativeModeTab.Row row, int column) { return new CreativeModeTab.Builder(); }
	public static CreativeModeTab.Builder builder() { return new CreativeModeTab.Builder(); }
	public Collection<ItemStack> getDisplayItems() { return this.displayItems; }
	public Component m_40786_() { return this.displayName; }
	public Collection<ItemStack> m_261235_() { return this.displayItems; }
	/**
	 * Keeps every stack, duplicates and any visibility alike; the game sorts stacks by
	 * TabVisibility into tab and search lists and throws on a repeated stack.
	 */
	public void buildContents(CreativeModeTab.ItemDisplayParameters parameters) { this.displayItems.clear(); this.displayItemsGenerator.accept(parameters, (stack, visibility) -> this.displayItems.add(stack)); }

	public static class Builder {
		private Component displayName;
		private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

		public CreativeModeTab.Builder title(Component title) { this.displayName = title; return this; }
		public CreativeModeTab.Builder m_257941_(Component title) { return title(title); }
		/**
		 * Drops the supplier; the game keeps it to draw the tab icon.
		 */
		public CreativeModeTab.Builder icon(Supplier<ItemStack> icon) { return this; }
		public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> icon) { return icon(icon); }
		public CreativeModeTab.Builder displayItems(CreativeModeTab.DisplayItemsGenerator generator) { this.displayItemsGenerator = generator; return this; }
		public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator generator) { return displayItems(generator); }
		public CreativeModeTab.Builder withSearchBar() { return this; }
		public CreativeModeTab.Builder withTabsBefore(ResourceLocation... tabs) { return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
		public CreativeModeTab m_257652_() { return build(); }
	}

	public interface Output {
		void accept(ItemStack stack, CreativeModeTab.TabVisibility tabVisibility);
		default void accept(ItemStack stack) { accept(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS); }
		default void accept(ItemLike item) { accept(new ItemStack(item)); }
		default void m_246326_(ItemLike item) { accept(item); }
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
	}

	public static class ItemDisplayParameters {
	}

	public enum Row { BOTTOM }

	public enum TabVisibility { PARENT_AND_SEARCH_TABS }
}
