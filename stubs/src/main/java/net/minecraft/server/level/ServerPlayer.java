// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	public final ServerPlayerGameMode gameMode;
	public final ServerPlayerGameMode f_8941_;

	public ServerPlayer(ServerLevel level) { super(level); this.gameMode = new ServerPlayerGameMode(this); this.f_8941_ = this.gameMode; }

	public ServerLevel level() { return (ServerLevel) super.level(); }
	public void m_6915_() { this.f_36096_.m_6877_(this); this.f_36096_ = this.inventoryMenu; }
	public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
}
