// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL,
	CREATIVE,
	ADVENTURE,
	SPECTATOR;

	public void updatePlayerAbilities(Abilities abilities) {
		abilities.mayfly = this == CREATIVE || this == SPECTATOR;
		abilities.instabuild = this == CREATIVE;
		abilities.invulnerable = abilities.mayfly;
		abilities.mayBuild = this == SURVIVAL || this == CREATIVE;
		if (!abilities.mayfly) abilities.flying = false;
	}
	public boolean isCreative() { return this == CREATIVE; }
}
