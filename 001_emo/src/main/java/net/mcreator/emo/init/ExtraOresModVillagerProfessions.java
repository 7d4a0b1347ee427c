/*
 * Registers one point-of-interest type and one villager profession, both with the path duper, in
 * two separate deferred registers that ExtraOresMod attaches to the mod bus.
 */
package net.mcreator.emo.init;

import com.google.common.collect.ImmutableSet;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModVillagerProfessions {
	public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "extra_ores");
	public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "extra_ores");
	/**
	 * The POI's state set holds only the RAINBOW_BLOCK state returned by m_49966_, and both
	 * integer arguments are 1.
	 */
	public static final RegistryObject<PoiType> DUPER_POI = POI_TYPES.register("duper", () -> new PoiType(ImmutableSet.of(ExtraOresModBlocks.RAINBOW_BLOCK.get().m_49966_()), 1, 1));
	/**
	 * Both predicates accept a holder only when its m_203334_ is the very DUPER_POI object; the
	 * two item sets are empty and the last argument is null.
	 */
	public static final RegistryObject<VillagerProfession> DUPER = PROFESSIONS.register("duper",
			() -> new VillagerProfession("extra_ores:duper", poi -> poi.m_203334_() == DUPER_POI.get(), poi -> poi.m_203334_() == DUPER_POI.get(), ImmutableSet.of(), ImmutableSet.of(), null));
}
