// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core.particles;

/**
 * None of these types is registered, and each is a bare object with only its constructor flag,
 * unlike the game, which registers every particle type under its name in the particle type
 * registry.
 */
public class ParticleTypes {
	public static final SimpleParticleType ASH = new SimpleParticleType(false);
	public static final SimpleParticleType BUBBLE = new SimpleParticleType(false);
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType CRIT = new SimpleParticleType(false);
	public static final SimpleParticleType DAMAGE_INDICATOR = new SimpleParticleType(false);
	public static final SimpleParticleType DRAGON_BREATH = new SimpleParticleType(false);
	public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType(false);
	public static final SimpleParticleType ENCHANTED_HIT = new SimpleParticleType(false);
	public static final SimpleParticleType END_ROD = new SimpleParticleType(false);
	public static final SimpleParticleType EXPLOSION = new SimpleParticleType(false);
	public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType(true);
	public static final SimpleParticleType FALLING_OBSIDIAN_TEAR = new SimpleParticleType(false);
	public static final SimpleParticleType FLAME = new SimpleParticleType(false);
	public static final SimpleParticleType FLASH = new SimpleParticleType(false);
	public static final SimpleParticleType GLOW = new SimpleParticleType(false);
	public static final SimpleParticleType GUST = new SimpleParticleType(false);
	public static final SimpleParticleType GUST_EMITTER_LARGE = new SimpleParticleType(true);
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(false);
	public static final SimpleParticleType ITEM_SLIME = new SimpleParticleType(false);
	public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType LAVA = new SimpleParticleType(false);
	public static final SimpleParticleType POOF = new SimpleParticleType(false);
	public static final SimpleParticleType PORTAL = new SimpleParticleType(false);
	public static final SimpleParticleType SONIC_BOOM = new SimpleParticleType(true);
	public static final SimpleParticleType SOUL = new SimpleParticleType(false);
	public static final SimpleParticleType SPLASH = new SimpleParticleType(false);
	public static final SimpleParticleType SWEEP_ATTACK = new SimpleParticleType(false);
	public static final SimpleParticleType WITCH = new SimpleParticleType(false);
	public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<BlockParticleOption>(false) {};
	public static final SimpleParticleType EFFECT = new SimpleParticleType(false);
	public static final SimpleParticleType INSTANT_EFFECT = new SimpleParticleType(false);
}
