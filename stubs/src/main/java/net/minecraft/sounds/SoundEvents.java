// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a few of the game's sound events. Each one is still registered in the sound-event
 * registry under the default namespace, so looking up any other game sound by name finds nothing
 * in this stub.
 */
public class SoundEvents {
	public static final SoundEvent ANVIL_LAND = register("block.anvil.land");
	public static final SoundEvent ANVIL_PLACE = register("block.anvil.place");
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
	public static final SoundEvent CREEPER_PRIMED = register("entity.creeper.primed");
	public static final SoundEvent CROSSBOW_SHOOT = register("item.crossbow.shoot");
	public static final SoundEvent DRAGON_FIREBALL_EXPLODE = register("entity.dragon_fireball.explode");
	public static final SoundEvent ELDER_GUARDIAN_AMBIENT = register("entity.elder_guardian.ambient");
	public static final SoundEvent ELDER_GUARDIAN_CURSE = register("entity.elder_guardian.curse");
	public static final SoundEvent ELDER_GUARDIAN_DEATH = register("entity.elder_guardian.death");
	public static final SoundEvent ENDERMAN_SCREAM = register("entity.enderman.scream");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
	public static final SoundEvent ENDER_DRAGON_GROWL = register("entity.ender_dragon.growl");
	public static final SoundEvent END_PORTAL_SPAWN = register("block.end_portal.spawn");
	public static final SoundEvent EVOKER_CAST_SPELL = register("entity.evoker.cast_spell");
	public static final SoundEvent EVOKER_PREPARE_ATTACK = register("entity.evoker.prepare_attack");
	public static final SoundEvent FIRECHARGE_USE = register("item.firecharge.use");
	public static final SoundEvent FISHING_BOBBER_RETRIEVE = register("entity.fishing_bobber.retrieve");
	public static final SoundEvent FISHING_BOBBER_SPLASH = register("entity.fishing_bobber.splash");
	public static final SoundEvent FISHING_BOBBER_THROW = register("entity.fishing_bobber.throw");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
	public static final SoundEvent GHAST_SHOOT = register("entity.ghast.shoot");
	public static final SoundEvent GLASS_BREAK = register("block.glass.break");
	public static final SoundEvent IRON_GOLEM_ATTACK = register("entity.iron_golem.attack");
	public static final SoundEvent LAVA_EXTINGUISH = register("block.lava.extinguish");
	public static final SoundEvent LEVER_CLICK = register("block.lever.click");
	public static final SoundEvent LIGHTNING_BOLT_IMPACT = register("entity.lightning_bolt.impact");
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
	public static final SoundEvent MACE_SMASH_GROUND = register("item.mace.smash_ground");
	public static final SoundEvent MACE_SMASH_GROUND_HEAVY = register("item.mace.smash_ground_heavy");
	public static final SoundEvent MINECART_RIDING = register("entity.minecart.riding");
	public static final SoundEvent PHANTOM_AMBIENT = register("entity.phantom.ambient");
	public static final SoundEvent PHANTOM_BITE = register("entity.phantom.bite");
	public static final SoundEvent PHANTOM_SWOOP = register("entity.phantom.swoop");
	public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
	public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = register("entity.player.attack.knockback");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep");
	public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
	public static final SoundEvent PLAYER_HURT_FREEZE = register("entity.player.hurt_freeze");
	public static final SoundEvent PLAYER_SPLASH_HIGH_SPEED = register("entity.player.splash.high_speed");
	public static final SoundEvent RAVAGER_ATTACK = register("entity.ravager.attack");
	public static final Holder.Reference<SoundEvent> SHIELD_BLOCK = registerForHolder("item.shield.block");
	public static final SoundEvent SHULKER_AMBIENT = register("entity.shulker.ambient");
	public static final SoundEvent SHULKER_CLOSE = register("entity.shulker.close");
	public static final SoundEvent SHULKER_OPEN = register("entity.shulker.open");
	public static final SoundEvent SHULKER_SHOOT = register("entity.shulker.shoot");
	public static final SoundEvent SLIME_ATTACK = register("entity.slime.attack");
	public static final SoundEvent SLIME_SQUISH = register("entity.slime.squish");
	public static final SoundEvent SNOWBALL_THROW = register("entity.snowball.throw");
	public static final SoundEvent STONE_BREAK = register("block.stone.break");
	public static final Holder.Reference<SoundEvent> TRIDENT_THROW = registerForHolder("item.trident.throw");
	public static final Holder.Reference<SoundEvent> UI_BUTTON_CLICK = registerForHolder("ui.button.click");
	public static final SoundEvent WARDEN_HEARTBEAT = register("entity.warden.heartbeat");
	public static final SoundEvent WARDEN_SONIC_BOOM = register("entity.warden.sonic_boom");
	public static final SoundEvent WITHER_AMBIENT = register("entity.wither.ambient");
	public static final SoundEvent WITHER_DEATH = register("entity.wither.death");
	public static final SoundEvent WITHER_HURT = register("entity.wither.hurt");
	public static final SoundEvent WITHER_SHOOT = register("entity.wither.shoot");
	public static final SoundEvent WITHER_SPAWN = register("entity.wither.spawn");
	public static final SoundEvent ZOMBIE_ATTACK_IRON_DOOR = register("entity.zombie.attack_iron_door");
	public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = register("entity.zombie.break_wooden_door");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}

	private static Holder.Reference<SoundEvent> registerForHolder(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
