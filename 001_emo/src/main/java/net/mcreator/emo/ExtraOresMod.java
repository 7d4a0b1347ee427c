/*
 * Entry point for the extra_ores mod. The loader builds this class for the id in @Mod, and its
 * constructor takes the mod event bus and attaches every deferred register the mod declares to it.
 * Entries are then created when the bus runs registration, not when the constructor runs.
 */
package net.mcreator.emo;

import net.mcreator.emo.init.ExtraOresModBlockEntities;
import net.mcreator.emo.init.ExtraOresModBlocks;
import net.mcreator.emo.init.ExtraOresModFluidTypes;
import net.mcreator.emo.init.ExtraOresModFluids;
import net.mcreator.emo.init.ExtraOresModItems;
import net.mcreator.emo.init.ExtraOresModMenus;
import net.mcreator.emo.init.ExtraOresModTabs;
import net.mcreator.emo.init.ExtraOresModVillagerProfessions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("extra_ores")
public class ExtraOresMod {
	public static final String MODID = "extra_ores";

	public ExtraOresMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		ExtraOresModBlocks.REGISTRY.register(bus);
		ExtraOresModBlockEntities.REGISTRY.register(bus);
		ExtraOresModItems.REGISTRY.register(bus);
		ExtraOresModTabs.REGISTRY.register(bus);
		ExtraOresModFluidTypes.REGISTRY.register(bus);
		ExtraOresModFluids.REGISTRY.register(bus);
		ExtraOresModMenus.REGISTRY.register(bus);
		// Both villager registers must be attached, because the duper profession's predicates
		// compare against the DUPER_POI entry from the other register.
		ExtraOresModVillagerProfessions.POI_TYPES.register(bus);
		ExtraOresModVillagerProfessions.PROFESSIONS.register(bus);
	}
}
