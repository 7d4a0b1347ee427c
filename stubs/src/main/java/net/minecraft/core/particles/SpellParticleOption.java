// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core.particles;

public class SpellParticleOption implements ParticleOptions {
	private final ParticleType<SpellParticleOption> type;
	private final int color;
	private final float power;

	SpellParticleOption(ParticleType<SpellParticleOption> type, int color, float power) {
		this.type = type;
		this.color = color;
		this.power = power;
	}

	public static SpellParticleOption create(ParticleType<SpellParticleOption> type, int color, float power) {
		return new SpellParticleOption(type, color, power);
	}

	public ParticleType<SpellParticleOption> getType() {
		return this.type;
	}
}
