/*
 * Registers two creative mode tabs under extra_ores. Each has a translated title, an icon stack
 * and a fill callback that adds entries in display order. The first tab also has a search bar. The
 * second is placed after the first by naming it in withTabsBefore.
 */
package net.mcreator.emo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "extra_ores");
	/**
	 * The translation key must exist in the language files, or the raw key is shown as the title.
	 */
	public static final RegistryObject<CreativeModeTab> EXTRAORES = REGISTRY.register("extraores", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.extra_ores.extraores"))
			.m_257737_(() -> new ItemStack(ExtraOresModItems.SINGULARITY_INGOT.get())).m_257501_((parameters, tabData) -> {
				// Entries appear in the order they are added.
				tabData.m_246326_(ExtraOresModItems.SINGULARITY_INGOT.get());
				tabData.m_246326_(ExtraOresModItems.RAINBOW_INGOT.get());
				tabData.m_246326_(ExtraOresModItems.SPACE_INGOT.get());
				tabData.m_246326_(ExtraOresModItems.CREATIVE_INGOT.get());
				tabData.m_246326_(ExtraOresModItems.DIAMOND_INGOT.get());
				tabData.m_246326_(ExtraOresModItems.SWITCH_INGOT.get());
				tabData.m_246326_(ExtraOresModItems.HALF_RAINBOW_1.get());
			}).withSearchBar().m_257652_());
	/**
	 * withTabsBefore takes the first tab's id, which is known at declaration, so this tab sorts
	 * after EXTRAORES.
	 */
	public static final RegistryObject<CreativeModeTab> RANDOM_STUFF = REGISTRY.register("random_stuff",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.extra_ores.random_stuff")).withTabsBefore(EXTRAORES.getId()).m_257737_(() -> new ItemStack(ExtraOresModBlocks.RAINBOW_BLOCK.get()))
					.m_257501_((parameters, tabData) -> {
						// Blocks are added through m_5456_ on the block itself, while the bucket,
						// dimension item and charger come straight from ExtraOresModItems.
						tabData.m_246326_(ExtraOresModBlocks.SHOE_RACK.get().m_5456_());
						tabData.m_246326_(ExtraOresModBlocks.RAINBOW_BLOCK.get().m_5456_());
						tabData.m_246326_(ExtraOresModBlocks.RAINBOW_LEAF_BLOCK.get().m_5456_());
						tabData.m_246326_(ExtraOresModItems.RAINBOW_WATER_BUCKET.get());
						tabData.m_246326_(ExtraOresModBlocks.RAINBOW_LOG.get().m_5456_());
						tabData.m_246326_(ExtraOresModItems.RAINBOW_DIMENSION.get());
						tabData.m_246326_(ExtraOresModItems.CHARGER.get());
					}).m_257652_());
}
