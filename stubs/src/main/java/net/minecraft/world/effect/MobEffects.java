// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobEffects {
	public static final Holder<MobEffect> SPEED = register("speed", MobEffectCategory.BENEFICIAL, 3402751);
	public static final Holder<MobEffect> SLOWNESS = register("slowness", MobEffectCategory.HARMFUL, 9154528);
	public static final Holder<MobEffect> HASTE = register("haste", MobEffectCategory.BENEFICIAL, 14270531);
	public static final Holder<MobEffect> MINING_FATIGUE = register("mining_fatigue", MobEffectCategory.HARMFUL, 4866583);
	public static final Holder<MobEffect> STRENGTH = register("strength", MobEffectCategory.BENEFICIAL, 16762624);
	public static final Holder<MobEffect> JUMP_BOOST = register("jump_boost", MobEffectCategory.BENEFICIAL, 16646020);
	public static final Holder<MobEffect> NAUSEA = register("nausea", MobEffectCategory.HARMFUL, 5578058);
	public static final Holder<MobEffect> REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
	public static final Holder<MobEffect> RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL, 9520880);
	public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", MobEffectCategory.BENEFICIAL, 16750848);
	public static final Holder<MobEffect> BLINDNESS = register("blindness", MobEffectCategory.HARMFUL, 2039587);
	public static final Holder<MobEffect> HUNGER = register("hunger", MobEffectCategory.HARMFUL, 5797459);
	public static final Holder<MobEffect> WEAKNESS = register("weakness", MobEffectCategory.HARMFUL, 4738376);
	public static final Holder<MobEffect> POISON = register("poison", MobEffectCategory.HARMFUL, 8889187);
	public static final Holder<MobEffect> WITHER = register("wither", MobEffectCategory.HARMFUL, 7561558);
	public static final Holder<MobEffect> ABSORPTION = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 2445989) {
		public void onEffectStarted(LivingEntity entity, int amplifier) { entity.setAbsorptionAmount(Math.max(entity.getAbsorptionAmount(), 4 * (1 + amplifier))); }
	});
	public static final Holder<MobEffect> GLOWING = register("glowing", MobEffectCategory.NEUTRAL, 9740385);
	public static final Holder<MobEffect> LEVITATION = register("levitation", MobEffectCategory.HARMFUL, 13565951);
	public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", MobEffectCategory.BENEFICIAL, 15978425);
	public static final Holder<MobEffect> DARKNESS = register("darkness", MobEffectCategory.HARMFUL, 2696993);

	/**
	 * Every effect here except absorption is a bare MobEffect with no tick behaviour or attribute
	 * modifiers, unlike the game, where poison hurts each tick and speed changes movement speed.
	 */
	private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) { return register(name, new MobEffect(category, color)); }
	private static Holder<MobEffect> register(String name, MobEffect effect) { return new Holder.Reference<>(ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name)), effect); }
}
