// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a subset of the game's damage types; keys such as lava, drowning or on_fire are not
 * defined in this stub.
 */
public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> INDIRECT_MAGIC = create("indirect_magic");
	ResourceKey<DamageType> FALL = create("fall");
	ResourceKey<DamageType> LIGHTNING_BOLT = create("lightning_bolt");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> EXPLOSION = create("explosion");
	ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion");
	ResourceKey<DamageType> SONIC_BOOM = create("sonic_boom");
	ResourceKey<DamageType> THORNS = create("thorns");
	ResourceKey<DamageType> TRIDENT = create("trident");
	ResourceKey<DamageType> FALLING_ANVIL = create("falling_anvil");
	ResourceKey<DamageType> FALLING_BLOCK = create("falling_block");
	ResourceKey<DamageType> MACE_SMASH = create("mace_smash");
	ResourceKey<DamageType> ARROW = create("arrow");
	ResourceKey<DamageType> THROWN = create("thrown");

	private static ResourceKey<DamageType> create(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
