// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	public DamageSources(RegistryAccess registryAccess) {
	}

	public DamageSource source(ResourceKey<DamageType> key) { return source(key, null, null); }
	public DamageSource source(ResourceKey<DamageType> key, Entity entity) { return source(key, entity, entity); }
	/**
	 * Makes a new type on every call, named after the key's path with exhaustion 0.1. The game
	 * instead looks the type up in the registry access, which this stub's constructor ignores.
	 */
	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(new Holder.Reference<>(key, new DamageType(key.location().getPath(), 0.1F)), direct, causing); }
	public DamageSource generic() { return source(DamageTypes.GENERIC); }
	public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
	public DamageSource magic() { return source(DamageTypes.MAGIC); }
	public DamageSource fall() { return source(DamageTypes.FALL); }
	public DamageSource lightningBolt() { return source(DamageTypes.LIGHTNING_BOLT); }
	public DamageSource indirectMagic(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
	public DamageSource explosion(Entity direct, Entity causing) { return source(causing != null && direct != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing); }
	public DamageSource sonicBoom(Entity entity) { return source(DamageTypes.SONIC_BOOM, entity); }
	public DamageSource thorns(Entity entity) { return source(DamageTypes.THORNS, entity); }
	public DamageSource trident(Entity trident, Entity thrower) { return source(DamageTypes.TRIDENT, trident, thrower); }
	public DamageSource anvil(Entity entity) { return source(DamageTypes.FALLING_ANVIL, entity); }
	public DamageSource arrow(AbstractArrow arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
	public DamageSource thrown(Entity projectile, Entity thrower) { return source(DamageTypes.THROWN, projectile, thrower); }
}
