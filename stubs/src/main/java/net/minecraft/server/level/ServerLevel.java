// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

	public MinecraftServer getServer() { return server; }
	public RegistryAccess registryAccess() { return server.registryAccess(); }
	public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList(); }

	public void tick() {
		gameTime++;
		server.runAllTasks();
		for (Entity e : List.copyOf(entities)) if (!e.isRemoved() && !e.isPassenger()) tickNonPassenger(e);
		entities.removeIf(Entity::isRemoved);
	}
	private void tickNonPassenger(Entity e) {
		e.setOldPosAndRot();
		e.tickCount++;
		if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) { e.tick(); NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e)); }
		for (Entity p : e.getPassengers()) tickPassenger(e, p);
	}
	private void tickPassenger(Entity vehicle, Entity p) {
		if (p.isRemoved() || p.getVehicle() != vehicle) { p.stopRiding(); return; }
		p.setOldPosAndRot();
		p.tickCount++;
		if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(p)).isCanceled()) { p.rideTick(); NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(p)); }
		for (Entity pp : p.getPassengers()) tickPassenger(p, pp);
	}

	/**
	 * Only records the particle and returns 1, where the game sends it to players in range and
	 * returns how many received it.
	 */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) { particles.add(particle); return 1; }
}
