// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

public final class ModLoader {
	private static final Map<String, String> MODS = new LinkedHashMap<>();
	private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
	private static final List<FMLModContainer> FORGE = new ArrayList<>();
	private static boolean loaded;

	static {
		System.getProperties().putIfAbsent("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public static synchronized void load() {
		if (loaded) return;
		loaded = true;
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			for (URL toml : Collections.list(cl.getResources("META-INF/neoforge.mods.toml"))) loadNeoForgeMod(toml, cl);
			for (URL toml : Collections.list(cl.getResources("META-INF/mods.toml"))) FORGE.add(new FMLModContainer(toml, cl));
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading mods failed", e);
		}
		CreativeModeTabs.bootstrap(BuiltInRegistries.CREATIVE_MODE_TAB);
		List<Registry<?>> registries = new ArrayList<>();
		BuiltInRegistries.REGISTRY.forEach(registries::add);
		for (Registry<?> registry : registries) {
			postEvent(new RegisterEvent(registry.key(), registry));
			for (FMLModContainer mod : FORGE) mod.postRegister(registry);
		}
		CommonHooks.modifyAttributes();
		postEvent(new FMLCommonSetupEvent());
		// Client setup is always posted and no dedicated-server setup event ever is, so each run
		// takes the client side.
		postEvent(new FMLClientSetupEvent());
		postEvent(new EntityRenderersEvent.RegisterRenderers());
		for (FMLModContainer mod : FORGE) mod.postClientSetup();
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
			postEvent(new BuildCreativeModeTabContentsEvent(tab, BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow()));
		}
		FMLModContainer.postVillagerTrades();
	}

	public static Map<String, String> getLoadedMods() { return Collections.unmodifiableMap(MODS); }

	public static <T extends Event & IModBusEvent> void postEvent(T e) { for (IEventBus bus : MOD_BUSES) bus.post(e); }

	public static void addMod(String modId, String loader) { MODS.put(modId, loader); }

	private static void loadNeoForgeMod(URL toml, ClassLoader cl) throws IOException, ReflectiveOperationException {
		List<String> modIds = modIds(toml);
		modIds.forEach(id -> addMod(id, "NeoForge"));
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		MOD_BUSES.add(modBus);
		List<Class<?>> classes = classesBeside(toml, "META-INF/neoforge.mods.toml", cl);
		for (Class<?> c : classes) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			// Subscribers whose dist list lacks CLIENT are skipped, because the run is always
			// treated as a client.
			if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
				for (Method m : c.getDeclaredMethods()) {
					SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
					if (s != null && Modifier.isStatic(m.getModifiers()))
						addListener(IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? modBus : NeoForge.EVENT_BUS, m, null, s.priority(), s.receiveCanceled());
				}
			}
		}
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && modIds.contains(mod.value()) && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
				Constructor<?> ctor = c.getConstructors()[0];
				// Only IEventBus and Dist parameters are filled. Any other type, such as the
				// ModContainer that NeoForge would pass, gets null, and only the first public
				// constructor is tried.
				Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == Dist.class ? Dist.CLIENT : null).toArray();
				try {
					ctor.newInstance(args);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException("Constructing mod " + mod.value() + " failed", e.getCause());
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static void addListener(IEventBus bus, Method m, Object target, EventPriority priority, boolean receiveCanceled) {
		m.setAccessible(true);
		bus.addListener(priority, receiveCanceled, (Class<Event>) m.getParameterTypes()[0], e -> {
			try {
				m.invoke(target, e);
			} catch (InvocationTargetException ex) {
				throw ex.getCause() instanceof RuntimeException r ? r : new IllegalStateException(ex.getCause());
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		});
	}

	public static List<String> modIds(URL toml) throws IOException {
		List<String> ids = new ArrayList<>();
		try (InputStream in = toml.openStream()) {
			boolean inMods = false;
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				// Reads the file line by line, taking only double-quoted modId lines inside
				// [[mods]] tables. Single-quoted or otherwise laid-out values that a TOML parser
				// would accept are missed.
				if (line.trim().startsWith("[")) inMods = line.trim().equals("[[mods]]");
				Matcher m = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(line);
				if (inMods && m.find()) ids.add(m.group(1));
			}
		}
		return ids;
	}

	public static List<Class<?>> classesBeside(URL resource, String resourceName, ClassLoader cl) throws IOException, ClassNotFoundException {
		List<String> names = new ArrayList<>();
		if (resource.getProtocol().equals("jar")) {
			JarURLConnection connection = (JarURLConnection) resource.openConnection();
			connection.setUseCaches(false);
			try (var jar = connection.getJarFile()) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		} else {
			Path root = Paths.get(resource.getPath().substring(0, resource.getPath().length() - resourceName.length()).replace("%20", " "));
			try (Stream<Path> files = Files.walk(root)) {
				files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String n : names) if (!n.contains("module-info")) classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl));
		return classes;
	}
}
