// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world;

public class TickRateManager {
	protected float tickrate = 20.0F;

	public void setTickRate(float tickrate) {
		this.tickrate = Math.max(tickrate, 1.0F);
	}

	public float tickrate() {
		return this.tickrate;
	}
}
