// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * Stands in for the game server with a single overworld level and an enchantment registry filled
 * at construction, needing no world data.
 */
public class MinecraftServer {
	private final Thread serverThread = Thread.currentThread();
	private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();
	private boolean runningTask;
	private final ServerTickRateManager tickRateManager = new ServerTickRateManager(this);
	private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList(this);
	private final MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);

	public MinecraftServer() { this.overworld = new ServerLevel(this); Enchantments.bootstrap(enchantments::register); }

	public final ServerLevel overworld() { return overworld; }
	public final ServerLevel m_129783_() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public ServerTickRateManager tickRateManager() { return tickRateManager; }
	public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
	/**
	 * Builds a new frozen access on every call, where the game returns the one it keeps.
	 */
	public RegistryAccess.Frozen registryAccess() {
		List<Registry<?>> registries = new ArrayList<>();
		BuiltInRegistries.REGISTRY.forEach(registries::add);
		registries.add(enchantments);
		return new RegistryAccess.ImmutableRegistryAccess(registries).freeze();
	}
	public boolean isSameThread() { return Thread.currentThread() == serverThread; }
	public void execute(Runnable task) { if (isSameThread() && !runningTask) task.run(); else pendingRunnables.add(task); }
	public int getPendingTasksCount() { return pendingRunnables.size(); }
	public void runAllTasks() {
		runningTask = true;
		try { for (Runnable r; (r = pendingRunnables.poll()) != null; ) r.run(); } finally { runningTask = false; }
	}
}
