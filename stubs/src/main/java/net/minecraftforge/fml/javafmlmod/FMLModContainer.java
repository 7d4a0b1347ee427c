// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.fml.ModLoader;

// The Forge side of the stand-in's loader: one Forge mod, its mod bus and its subscribers.
public class FMLModContainer {
	private final IEventBus eventBus = new EventBus();

	public FMLModContainer(URL modsToml, ClassLoader cl) throws IOException, ReflectiveOperationException {
		List<String> modIds = ModLoader.modIds(modsToml);
		modIds.forEach(id -> ModLoader.addMod(id, "Forge"));
		List<Class<?>> classes = ModLoader.classesBeside(modsToml, "META-INF/mods.toml", cl);
		// This sets one static context, so get() returns the bus of the newest container, where
		// Forge gives each mod its own.
		new FMLJavaModLoadingContext(eventBus);
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && modIds.contains(mod.value())) {
				try {
					c.getConstructor().newInstance();
				} catch (InvocationTargetException e) {
					throw new IllegalStateException("Constructing mod " + mod.value() + " failed", e.getCause());
				}
			}
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Unlike Forge, which checks the side actually running, this registers only
			// subscribers whose value lists the client side.
			if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) sub.bus().bus().get().register(c);
		}
	}

	public void postRegister(Registry<?> registry) { eventBus.post(new RegisterEvent(registry.key(), registry)); }
	public void postClientSetup() { eventBus.post(new FMLClientSetupEvent()); }
	public static void postVillagerTrades() {
		for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
			Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
			for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>(Arrays.asList(VillagerTrades.f_35627_.getOrDefault(profession, new Int2ObjectOpenHashMap<>()).getOrDefault(level, new VillagerTrades.ItemListing[0]))));
			MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
			Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
			trades.forEach((level, listings) -> result.put((int) level, listings.toArray(new VillagerTrades.ItemListing[0])));
			VillagerTrades.f_35627_.put(profession, result);
		}
	}
}
