// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextKeySet;

public class LootParams {
	private final ServerLevel level;
	LootParams(ServerLevel level) { this.level = level; }

	public ServerLevel getLevel() { return this.level; }

	public static class Builder {
		private final ServerLevel level;

		public Builder(ServerLevel level) { this.level = level; }

		public <T> LootParams.Builder withParameter(ContextKey<T> key, T value) { return this; }

		public LootParams create(ContextKeySet contextKeySet) { return new LootParams(this.level); }
	}
}
