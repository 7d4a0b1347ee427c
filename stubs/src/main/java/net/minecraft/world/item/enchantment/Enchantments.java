// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
	public static final ResourceKey<Enchantment> DENSITY = key("density");
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
	public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
	public static final ResourceKey<Enchantment> SWEEPING_EDGE = key("sweeping_edge");
	public static final ResourceKey<Enchantment> BREACH = key("breach");
	public static final ResourceKey<Enchantment> WIND_BURST = key("wind_burst");

	public static void bootstrap(BootstrapContext<Enchantment> context) {
		// Each key gets an empty Enchantment with no levels, costs or effects, unlike Minecraft's
		// full definitions.
		for (ResourceKey<Enchantment> key : new ResourceKey[] {SHARPNESS, DENSITY, KNOCKBACK, FIRE_ASPECT, SWEEPING_EDGE, BREACH, WIND_BURST}) context.register(key, new Enchantment());
	}

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
