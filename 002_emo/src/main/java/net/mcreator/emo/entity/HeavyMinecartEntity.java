/*
 * A rideable cart that is a mob but drives itself. On the server, each tick first gives it a block
 * model once and then moves it. On a straight rail it is held to the rail's center line and
 * coasts. Off rails it slows and falls. The model is a falling-block entity riding the cart, and
 * an entity tag keeps it from being made twice; remove discards the model with the cart. Players
 * move it with push and board it through mobInteract.
 */
package net.mcreator.emo.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.Vec3;

public class HeavyMinecartEntity extends Mob {
	public HeavyMinecartEntity(EntityType<? extends HeavyMinecartEntity> type, Level world) {
		super(type, world);
	}

	public static void init(Object event) {
	}

	/**
	 * Zero movement speed and full knockback resistance leave the cart's speed to tick and push
	 * alone, so hits do not shove it.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.0).add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
	}

	@Override
	public void tick() {
		// Everything after super.tick runs only on the server; the client runs none of this
		// movement.
		super.tick();
		if (!this.level().isClientSide) {
			// 1. 生成方块外观模型（只生成一次）
			if (this.isAlive() && this.getPassengers().isEmpty()) {
				// The check runs only while nothing rides the cart. If a player boards before the
				// model exists, the model waits until the cart is empty again.
				if (!this.getTags().contains("heavy_has_model")) {
					this.spawnModel();
				}
			}

			// 2. 导轨物理逻辑检查
			BlockPos pos = this.blockPosition();
			BlockState state = this.level().getBlockState(pos);

			// 使用 getBlock() 获取导轨实例并检查形状
			if (state.is(BlockTags.RAILS) && state.getBlock() instanceof BaseRailBlock rail) {
				RailShape shape = state.getValue(rail.getShapeProperty());

				// Snapping comes before the move, so the move uses a velocity whose sideways part
				// is already removed.
				this.applyRailPhysics(pos, shape, state);

				// 手动驱动位移并衰减速度
				this.move(MoverType.SELF, this.getDeltaMovement());
				// Speed is cut after the move: 0.4 becomes 0.384 after one tick and about 0.08
				// after 40 ticks.
				this.setDeltaMovement(this.getDeltaMovement().scale(0.96));
			} else {
				// Off a rail the order is reversed, damping first and moving second. Horizontal
				// speed halves each tick, and falling speed from rest goes -0.08, -0.12, -0.14,
				// tending to -0.16.
				this.setDeltaMovement(this.getDeltaMovement().scale(0.5).add(0, -0.08, 0));
				this.move(MoverType.SELF, this.getDeltaMovement());
			}
		}
	}

	// The cart moves only by the code in tick, so the mob's own movement, which would move it
	// a second time each tick, is left out.
	@Override
	public void travel(Vec3 travelVector) {
	}

	private void spawnModel() {
		if (this.level() instanceof ServerLevel serverLevel) {
			// Tagging first keeps tick from calling this again, even when the lookup below falls
			// back to iron.
			this.addTag("heavy_has_model");

			// 默认使用铁块，但尝试从注册表获取 emo:q (Q 方块)
			BlockState modelState = Blocks.IRON_BLOCK.defaultBlockState();
			Object blockObj = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse("emo:q"));

			// Iron stays when the registry gives something that is not a block, or gives air.
			if (blockObj instanceof Block targetBlock) {
				if (targetBlock != Blocks.AIR) {
					modelState = targetBlock.defaultBlockState();
				}
			}

			// fall() takes the block at its position, so the rail under the cart is put back.
			BlockState railState = serverLevel.getBlockState(this.blockPosition());
			FallingBlockEntity fallingBlock = FallingBlockEntity.fall(serverLevel, this.blockPosition(), modelState);
			serverLevel.setBlock(this.blockPosition(), railState, 3);
			// The falling block's tick counter starts at the lowest int value and counts up from
			// there. With no gravity and no drop, it only serves as the model.
			fallingBlock.time = Integer.MIN_VALUE;
			fallingBlock.setNoGravity(true);
			fallingBlock.dropItem = false;
			serverLevel.addFreshEntity(fallingBlock);
			// Riding is forced. Once the model rides, getPassengers is no longer empty, which
			// stops the model check in tick.
			fallingBlock.startRiding(this, true);
		}
	}

	private void applyRailPhysics(BlockPos pos, RailShape shape, BlockState state) {
		Vec3 motion = this.getDeltaMovement();
		// These are the centers of the rail block's X and Z; a rail at x 10 gives 10.5.
		double targetX = pos.getX() + 0.5;
		double targetZ = pos.getZ() + 0.5;

		// 使用 RailShape 枚举名进行判定
		if (shape == RailShape.NORTH_SOUTH) {
			this.setPos(targetX, this.getY(), this.getZ());
			this.setDeltaMovement(new Vec3(0, motion.y, motion.z));
		} else if (shape == RailShape.EAST_WEST) {
			this.setPos(this.getX(), this.getY(), targetZ);
			this.setDeltaMovement(new Vec3(motion.x, motion.y, 0));
		}
	}

	public void push(Entity entity) {
		if (entity instanceof Player && !entity.isPassenger()) {
			// The direction runs from the player to the cart, so the cart moves away; a player one
			// block west adds 0.4 to X speed. Players who are riding are ignored.
			Vec3 dir = this.position().subtract(entity.position()).normalize();
			this.setDeltaMovement(this.getDeltaMovement().add(dir.x * 0.4, 0, dir.z * 0.4));
		}
	}

	@Override
	public void remove(Entity.RemovalReason reason) {
		// The model block is discarded with the cart. Any other rider, such as a player, is only
		// let off.
		this.getPassengers().forEach(passenger -> { if (passenger instanceof FallingBlockEntity) passenger.discard(); });
		super.remove(reason);
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		if (!this.level().isClientSide) {
			// On the server the player is put on the cart with force, and the hand counts as used.
			// On the client, the mob's normal handling answers.
			player.startRiding(this, true);
			return InteractionResult.SUCCESS;
		}
		return super.mobInteract(player, hand);
	}
}
