// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private final EntityType<?> type;
	private Level level;
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	public double xo, yo, zo;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private EntityDimensions dimensions;
	private AABB bb;
	private boolean onGround, invulnerable, noGravity, shiftKeyDown, sprinting;
	public boolean horizontalCollision, verticalCollision, hurtMarked, hasImpulse;
	public double fallDistance;
	public int tickCount, invulnerableTime;
	private int remainingFireTicks, ticksFrozen;
	private final Set<String> tags = new HashSet<>();
	private Component customName;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private Entity.RemovalReason removalReason;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = this.getDimensions(Pose.STANDING);
		this.setPos(0.0, 0.0, 0.0);
	}

	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public Level m_9236_() { return level; }
	public UUID getUUID() { return uuid; }
	public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
	public final float getBbHeight() { return dimensions.height(); }
	public final double getX() { return position.x; }
	public final double getY() { return position.y; }
	public final double getZ() { return position.z; }
	public double getY(double scale) { return position.y + getBbHeight() * scale; }
	public final float getEyeHeight() { return dimensions.eyeHeight(); }
	public final double getEyeY() { return position.y + getEyeHeight(); }
	public final Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
	public final Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public final void setPos(Vec3 p) { setPos(p.x, p.y, p.z); }
	public void setPos(double x, double y, double z) { setPosRaw(x, y, z); setBoundingBox(dimensions.makeBoundingBox(position)); }
	public void setPosRaw(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void snapTo(double x, double y, double z) { setPos(x, y, z); setOldPosAndRot(); }
	public void snapTo(double x, double y, double z, float yRot, float xRot) { setYRot(yRot); setXRot(xRot); snapTo(x, y, z); }
	public void teleportTo(double x, double y, double z) { if (level instanceof ServerLevel) snapTo(x, y, z); }
	public void setOldPosAndRot() { xo = getX(); yo = getY(); zo = getZ(); }
	public final AABB getBoundingBox() { return bb; }
	public final void setBoundingBox(AABB bb) { this.bb = bb; }
	public float getYRot() { return yRot; }
	public void setYRot(float f) { yRot = f; }
	public float getXRot() { return xRot; }
	public void setXRot(float f) { xRot = f; }
	/**
	 * partialTick is ignored, so the current rotation is always used; the game interpolates
	 * between the previous and current rotation for partial ticks below 1.
	 */
	public final Vec3 getViewVector(float partialTick) { return calculateViewVector(getXRot(), getYRot()); }
	protected final Vec3 calculateViewVector(float xRot, float yRot) {
		float f = xRot * (float) (Math.PI / 180.0), f1 = -yRot * (float) (Math.PI / 180.0), f4 = Mth.cos(f);
		return new Vec3(Mth.sin(f1) * f4, -Mth.sin(f), Mth.cos(f1) * f4);
	}
	public Vec3 getLookAngle() { return getViewVector(1.0F); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	public void addDeltaMovement(Vec3 v) { setDeltaMovement(deltaMovement.add(v)); }
	public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); hasImpulse = true; }
	public void push(Vec3 v) { push(v.x, v.y, v.z); }
	public void push(Entity e) {
		if (isPassengerOfSameVehicle(e)) return;
		double dx = e.getX() - getX(), dz = e.getZ() - getZ(), d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d < 0.01) return;
		d = Math.sqrt(d);
		double s = Math.min(1.0, 1.0 / d) * 0.05 / d;
		if (!isVehicle() && isPushable()) push(-dx * s, 0.0, -dz * s);
		if (!e.isVehicle() && e.isPushable()) e.push(dx * s, 0.0, dz * s);
	}
	public boolean isPushable() { return false; }
	public boolean isPickable() { return false; }
	public boolean isAttackable() { return true; }
	public boolean isSpectator() { return false; }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Far simpler than the game's collision: only a downward move is checked, against the single
	 * block at the destination, and the entity lands on its top. Sideways and upward moves pass
	 * through blocks, and horizontalCollision is never set. For example, moving by -0.5 from y
	 * 65.2 into a solid block at y 64 ends at y 65, adding 0.2 to fallDistance.
	 */
	public void move(MoverType type, Vec3 v) {
		double y = getY() + v.y;
		boolean down = v.y < 0;
		BlockPos below = BlockPos.containing(getX() + v.x, y, getZ() + v.z);
		verticalCollision = down && level.getBlockState(below).blocksMotion();
		if (verticalCollision) y = below.getY() + 1;
		double dy = y - getY();
		setPos(getX() + v.x, y, getZ() + v.z);
		if (verticalCollision) setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
		setOnGround(verticalCollision);
		if (dy < 0) fallDistance -= dy;
		if (onGround) { if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().fall()); fallDistance = 0; }
	}
	public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) { return false; }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean b) { onGround = b; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean b) { noGravity = b; }
	public boolean isInvulnerable() { return invulnerable; }
	public void setInvulnerable(boolean b) { invulnerable = b; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean b) { sprinting = b; }
	/**
	 * Any non-empty fluid counts, lava included; the game tests for water only.
	 */
	public boolean isInWater() { return !level.getBlockState(blockPosition()).getFluidState().isEmpty(); }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	public void setRemainingFireTicks(int t) { remainingFireTicks = t; }
	public void setTicksFrozen(int t) { ticksFrozen = t; }
	public Set<String> getTags() { return tags; }
	public boolean addTag(String t) { return tags.add(t); }
	public Component getCustomName() { return customName; }
	public boolean hasCustomName() { return customName != null; }
	public void setCustomName(Component c) { customName = c; }
	public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
	public boolean isAlliedTo(Entity e) { return false; }
	public DamageSources damageSources() { return level.damageSources(); }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
	public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
	public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }

	public void tick() { baseTick(); }
	/**
	 * Fire ticks only count down here, so a burning entity takes no fire damage, unlike the game.
	 */
	public void baseTick() { if (remainingFireTicks > 0) remainingFireTicks--; if (invulnerableTime > 0) invulnerableTime--; }
	public void rideTick() { setDeltaMovement(Vec3.ZERO); tick(); if (vehicle != null) vehicle.positionRider(this); }

	@Deprecated
	public final boolean hurt(DamageSource source, float amount) { return level instanceof ServerLevel sl && hurtServer(sl, source, amount); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return isInvulnerableToBase(source); }
	public final boolean isInvulnerableToBase(DamageSource source) { return isRemoved() || invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY); }
	public void thunderHit(ServerLevel level, LightningBolt bolt) { setRemainingFireTicks(remainingFireTicks + 1); if (remainingFireTicks == 0) setRemainingFireTicks(160); hurtServer(level, damageSources().lightningBolt(), 5.0F); }

	public boolean startRiding(Entity v, boolean force) {
		if (v == vehicle || v == this) return false;
		if (!force && !(canRide(v) && v.canAddPassenger(this))) return false;
		if (isPassenger()) stopRiding();
		vehicle = v;
		v.passengers.add(this);
		v.positionRider(this);
		return true;
	}
	protected boolean canRide(Entity v) { return !isShiftKeyDown(); }
	protected boolean canAddPassenger(Entity p) { return passengers.isEmpty(); }
	public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
	public void ejectPassengers() { for (Entity p : new ArrayList<>(passengers)) p.stopRiding(); }
	public final void positionRider(Entity p) { p.setPos(getX(), getY() + getBbHeight(), getZ()); }
	public List<Entity> getPassengers() { return List.copyOf(passengers); }
	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
	public boolean isVehicle() { return !passengers.isEmpty(); }
	public Entity getVehicle() { return vehicle; }
	public boolean isPassenger() { return vehicle != null; }
	public boolean isPassengerOfSameVehicle(Entity e) { return vehicle != null && vehicle == e.vehicle || vehicle == e || e.vehicle == this; }

	public boolean isAlive() { return !isRemoved(); }
	public final boolean isRemoved() { return removalReason != null; }
	public void remove(Entity.RemovalReason reason) { if (removalReason == null) removalReason = reason; ejectPassengers(); stopRiding(); }
	public void discard() { remove(Entity.RemovalReason.DISCARDED); }

	public static enum RemovalReason {
		KILLED, DISCARDED
	}
}
