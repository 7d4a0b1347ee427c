// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;

public class FishingHook extends Projectile {
	private Entity hookedIn;

	public FishingHook(EntityType<? extends FishingHook> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * luck and lureSpeed are ignored, and the throw is the look direction times 1.1; the game
	 * randomizes the throw and uses both values for bite timing.
	 */
	public FishingHook(Player player, Level level, int luck, int lureSpeed) {
		this(EntityType.FISHING_BOBBER, level);
		this.setOwner(player);
		this.snapTo(player.getX(), player.getEyeY(), player.getZ(), player.getYRot(), player.getXRot());
		this.setDeltaMovement(player.getLookAngle().scale(1.1));
	}

	@Override
	public void tick() {
		super.tick();
		Player player = this.getPlayerOwner();
		if (player == null || this.shouldStopFishing(player)) return;
		if (this.hookedIn != null && !this.hookedIn.isRemoved()) {
			this.setPos(this.hookedIn.getX(), this.hookedIn.getY(0.8), this.hookedIn.getZ());
		} else if (this.isInWater()) {
			this.setDeltaMovement(Vec3.ZERO);
		} else {
			HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
			this.setPos(hit.getType() == HitResult.Type.MISS ? this.position().add(this.getDeltaMovement()) : hit.getLocation());
			if (hit.getType() != HitResult.Type.MISS) this.onHit(hit);
			this.setDeltaMovement(this.getDeltaMovement().scale(0.92).add(0.0, -0.03, 0.0));
		}
	}

	private boolean shouldStopFishing(Player player) {
		boolean rod = player.getMainHandItem().canPerformAction(ItemAbilities.FISHING_ROD_CAST) || player.getOffhandItem().canPerformAction(ItemAbilities.FISHING_ROD_CAST);
		if (!player.isRemoved() && player.isAlive() && rod && this.distanceToSqr(player) <= 1024.0) return false;
		this.discard();
		return true;
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		this.hookedIn = result.getEntity();
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		this.setDeltaMovement(Vec3.ZERO);
	}

	/**
	 * Catches nothing: 5 for any hooked entity, else 0; the game gives 3 for hooked items and
	 * smaller values for a catch or a grounded hook.
	 */
	public int retrieve(ItemStack stack) {
		int damage = 0;
		if (this.hookedIn != null) {
			this.pullEntity(this.hookedIn);
			damage = 5;
		}
		this.discard();
		return damage;
	}

	protected void pullEntity(Entity entity) {
		Entity owner = this.getOwner();
		if (owner != null) entity.setDeltaMovement(entity.getDeltaMovement().add(new Vec3(owner.getX() - this.getX(), owner.getY() - this.getY(), owner.getZ() - this.getZ()).scale(0.1)));
	}

	@Override
	public void setOwner(Entity owner) {
		super.setOwner(owner);
		this.updateOwnerInfo(this);
	}

	@Override
	public void remove(Entity.RemovalReason reason) {
		this.updateOwnerInfo(null);
		super.remove(reason);
	}

	private void updateOwnerInfo(FishingHook hook) {
		Player player = this.getPlayerOwner();
		if (player != null) player.fishing = hook;
	}

	public Player getPlayerOwner() {
		return this.getOwner() instanceof Player player ? player : null;
	}
}
