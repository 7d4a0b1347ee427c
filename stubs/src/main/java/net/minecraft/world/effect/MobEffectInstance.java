// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration, amplifier;
	private boolean ambient, visible, showIcon;
	public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect; this.duration = duration; this.amplifier = Math.max(0, Math.min(amplifier, 255)); this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
	}
	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public boolean isInfiniteDuration() { return duration == -1; }
	/**
	 * Unlike the game, a weaker or shorter incoming effect is simply dropped here rather than kept
	 * as a hidden effect.
	 */
	public boolean update(MobEffectInstance o) {
		boolean changed = false;
		if (o.amplifier > amplifier) { amplifier = o.amplifier; duration = o.duration; changed = true; }
		else if (o.amplifier == amplifier && (o.isInfiniteDuration() || !isInfiniteDuration() && o.duration > duration)) { duration = o.duration; changed = true; }
		if (o.ambient != ambient) { ambient = o.ambient; changed = true; }
		if (o.visible != visible) { visible = o.visible; changed = true; }
		if (o.showIcon != showIcon) { showIcon = o.showIcon; changed = true; }
		return changed;
	}
	public void onEffectStarted(LivingEntity entity) { effect.value().onEffectStarted(entity, amplifier); }
	/**
	 * Only counts the duration down; level, entity and onUpdate are ignored, so effects such as
	 * poison never act here.
	 */
	public boolean tickServer(ServerLevel level, LivingEntity entity, Runnable onUpdate) { if (!isInfiniteDuration() && duration > 0) duration--; return isInfiniteDuration() || duration > 0; }
	public String toString() { return effect.unwrapKey().map(k -> k.location().toString()).orElse("?") + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
