// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item.component;

public record Consumable(float consumeSeconds) {
	public int consumeTicks() {
		return (int) (this.consumeSeconds * 20.0F);
	}
}
