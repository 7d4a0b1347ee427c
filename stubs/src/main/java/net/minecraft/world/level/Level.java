// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;

public abstract class Level implements BlockGetter {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	public final List<ParticleOptions> particles = java.util.Collections.synchronizedList(new ArrayList<>());
	public final List<SoundEvent> sounds = java.util.Collections.synchronizedList(new ArrayList<>());
	public final List<Component> actionBar = new ArrayList<>();
	public final List<Component> chat = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected long gameTime;
	private DamageSources damageSources;

	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public MinecraftServer getServer() { return null; }
	public abstract RegistryAccess registryAccess();
	public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(registryAccess()); return damageSources; }

	/**
	 * Every position gives plain air when unset; Minecraft returns void air outside the build
	 * height.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	/**
	 * Flags are ignored, so no neighbour updates or client syncs happen, and it returns true even
	 * when nothing changes, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		pos = pos.immutable();
		if (!state.is(getBlockState(pos).getBlock())) blockEntities.remove(pos);
		if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock block && !blockEntities.containsKey(pos)) blockEntities.put(pos, block.m_142194_(pos, state));
		return true;
	}
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	public void m_151523_(BlockEntity blockEntity) { blockEntities.put(blockEntity.m_58899_(), blockEntity); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	/**
	 * The heightmap type is ignored and every stored block counts, so an empty column gives y -64
	 * whatever the world's minimum height.
	 */
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { int y = -65; for (BlockPos p : blocks.keySet()) if (p.getX() == pos.getX() && p.getZ() == pos.getZ()) y = Math.max(y, p.getY()); return new BlockPos(pos.getX(), y + 1, pos.getZ()); }
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	/**
	 * No drops or break effects; dropBlock and entity are ignored.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) { return !getBlockState(pos).isAir() && removeBlock(pos, false); }

	public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }
	public boolean addFreshEntity(Entity entity) { if (entity.isRemoved() || entities.contains(entity)) return false; entities.add(entity); return true; }
	public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> !e.isSpectator()); }
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> list = new ArrayList<>();
		for (Entity e : entities) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) list.add(e);
		return list;
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> !e.isSpectator()); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
		List<T> list = new ArrayList<>();
		for (Entity e : entities) if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(clazz.cast(e))) list.add(clazz.cast(e));
		return list;
	}
	public void broadcastEntityEvent(Entity entity, byte state) {
	}

	/**
	 * Sounds and particles are only recorded in these lists; position, volume and pitch are
	 * ignored.
	 */
	public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	public void playSound(Entity entity, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) { sounds.add(sound.value()); }
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) { particles.add(particle); }

	/**
	 * Blocks are never destroyed and walls give no cover: damage uses distance alone, so radius 2
	 * at 2 blocks gives 11.5.
	 */
	public void explode(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction explosionInteraction) {
		double diameter = radius * 2.0F;
		Vec3 center = new Vec3(x, y, z);
		for (Entity e : getEntities(null, new AABB(center, center).inflate(diameter))) {
			double impact = 1.0 - Math.sqrt(e.distanceToSqr(center)) / diameter;
			if (impact < 0.0) continue;
			e.hurt(damageSources().explosion(source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
			e.push(e.position().subtract(center).normalize().scale(impact));
		}
		playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.BLOCKS, 4.0F, 1.0F);
		addParticle(ParticleTypes.EXPLOSION_EMITTER, x, y, z, 1.0, 0.0, 0.0);
	}

	public static enum ExplosionInteraction {
		MOB;
	}
}
