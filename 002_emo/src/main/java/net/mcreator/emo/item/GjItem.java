/*
 * Gives a one-handed hammer item a heavy "smash" that strikes a target with a large hit, drives it
 * into the ground and plays impact sounds and particles. Both paths reach the smash through the
 * static triggerHeavySmash: a melee hit (hurtEnemy), and the item lying on the ground as a dropped
 * entity. While dropped and on the server, a player swinging nearby knocks it along their view,
 * and every second tick it either smashes living things it touches when moving fast or damages and
 * shoves them away when nearly still.
 */
package net.mcreator.emo.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GjItem extends Item {

	/**
	 * Stack size 1 with 100 durability, so the hammer lasts 100 melee hits because each hit costs
	 * exactly one point.
	 */
	public GjItem(Item.Properties properties) {
		super(properties.stacksTo(1).durability(100));
	}

	@Override
	public void hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The smash runs before durability is taken, so the hit that breaks the hammer still
		// smashes.
		triggerHeavySmash(entity);
		itemstack.hurtAndBreak(1, sourceentity, EquipmentSlot.MAINHAND);
		super.hurtEnemy(itemstack, entity, sourceentity);
	}

	/**
	 * Static so the dropped-item logic can apply the same smash to any living entity without an
	 * item stack or a holder.
	 */
	public static void triggerHeavySmash(LivingEntity entity) {
		Level world = entity.level();

		// --- 1. 极致重锤判定 ---
		// 强制造成 50 点（25颗心）伤害
		// 使用 mobAttack 可以确保触发类似被怪物撞击的伤害反馈
		entity.hurt(entity.damageSources().mobAttack(entity), 50.0F);

		// --- 2. 坐标同步砸入地面 ---
		// 使用 teleportTo 强行改变坐标，确保实体被“按”进地面
		// 同时配合向下的速度，防止实体因为引擎自动修正而飘起来
		entity.teleportTo(entity.getX(), entity.getY() - 0.7, entity.getZ());
		// Sets the velocity rather than adding to it, so any knockback from the hurt call above is
		// replaced by a straight downward push.
		entity.setDeltaMovement(0, -3.0, 0);

		// --- 3. 沉重的听觉效果 ---
		// 铁砧落地声：提供物理碰撞的冲击感
		world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS,
				1.5F, 0.5F);
		// 岩石破碎声：模拟地面被砸裂
		world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.STONE_BREAK, SoundSource.PLAYERS,
				1.2F, 0.6F);
		// 劫掠兽攻击声：模拟强大的压制力
		world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.RAVAGER_ATTACK,
				SoundSource.PLAYERS, 1.0F, 0.7F);

		// --- 4. 饱满的撞击爆发 (调用服务器粒子) ---
		if (!world.isClientSide() && world instanceof ServerLevel serverWorld) {
			// 营火浓烟 (CAMPFIRE_COSY_SMOKE)：产生一阵浓烈的烟雾，填充撞击点
			serverWorld.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, entity.getX(), entity.getY(), entity.getZ(), 15,
					0.6, 0.2, 0.6, 0.05);

			// 烟尘爆发 (POOF)：配合浓烟产生的尘土飞扬效果
			serverWorld.sendParticles(ParticleTypes.POOF, entity.getX(), entity.getY() + 0.1, entity.getZ(), 12, 0.8,
					0.1, 0.8, 0.1);
		}
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
	}

	/**
	 * Runs per tick for the dropped hammer entity; everything inside is gated to the server, and
	 * it always returns false.
	 */
	public boolean onEntityItemUpdate(ItemStack stack, ItemEntity itemEntity) {
		Level world = itemEntity.level();

		if (!world.isClientSide()) {
			// --- 【推盾判定】 玩家挥手时将掉落物朝视线方向推出 ---
			var swingBox = itemEntity.getBoundingBox().inflate(2.0, 2.0, 2.0);
			var nearbyPlayers = world.getEntitiesOfClass(net.minecraft.world.entity.player.Player.class, swingBox);
			for (var player : nearbyPlayers) {
				// Only swing ticks 1 and 2 count, so one swing can push the item on at most two
				// ticks.
				if (player.swingTime > 0 && player.swingTime < 3) {
					var lookDir = player.getLookAngle();
					// Example: a player looking level along +X gives a look vector of (1, 0, 0),
					// so the item flies at (1.5, 0.2, 0); the extra 0.2 lifts it off the ground.
					itemEntity.setDeltaMovement(lookDir.x * 1.5, lookDir.y * 1.2 + 0.2, lookDir.z * 1.5);
					itemEntity.hasImpulse = true;
					itemEntity.setTarget(player.getUUID());
					world.playSound(null, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(),
							SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.5F, 0.5F);
					world.playSound(null, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(),
							SoundEvents.ANVIL_PLACE, SoundSource.PLAYERS, 1.0F, 0.6F);
					if (world instanceof ServerLevel sw)
						sw.sendParticles(ParticleTypes.CRIT, itemEntity.getX(), itemEntity.getY(), itemEntity.getZ(), 10,
								0.2, 0.2, 0.2, 0.2);
					// Only the first swinging player in the list pushes the item on a given tick.
					break;
				}
			}

			// --- 【穷鬼重锤伤害逻辑】 ---
			if (itemEntity.tickCount % 2 == 0) {
				var searchBox = itemEntity.getBoundingBox().inflate(1.5, 1.5, 1.5);
				var livingEntities = world.getEntitiesOfClass(LivingEntity.class, searchBox);

				// With no owner the UUID is null, and equals(null) is false, so no entity is
				// skipped.
				java.util.UUID throwerUUID = itemEntity.getOwner() != null ? itemEntity.getOwner().getUUID() : null;

				for (var living : livingEntities) {
					if (living.getUUID().equals(throwerUUID))
						continue;

					// --- 判定 1：速度判定 (重锤具体表现) ---
					var v = itemEntity.getDeltaMovement();
					// Squared speed avoids a square root; 0.05 is about 0.22 blocks per tick.
					double speedSq = v.x * v.x + v.y * v.y + v.z * v.z;

					if (speedSq > 0.05) {
						// 【高速重锤】：调用撞地效果
						triggerHeavySmash(living);

						// 【反弹弹开】：物品不受控，随机四散
						double outDirX = (world.random.nextDouble() - 0.5) * 0.5;
						// Each horizontal part falls in -0.25 to 0.25, and the item goes up at
						// 0.4. Its squared speed is then at least 0.16, above the 0.05 threshold,
						// so later entities in the same pass are smashed too.
						double outDirZ = (world.random.nextDouble() - 0.5) * 0.5;
						itemEntity.setDeltaMovement(outDirX, 0.4, outDirZ);
					} else {
						// 【悬浮击退】：物品几乎静止，伤害并远离
						double dx = living.getX() - itemEntity.getX();
						double dz = living.getZ() - itemEntity.getZ();
						// Only horizontal distance is used, so the shove ignores height
						// differences.
						double d = Math.sqrt(dx * dx + dz * dz);

						// Skips entities almost directly above or below the item, which avoids
						// dividing by a near-zero distance; those take no damage or shove.
						if (d > 0.01) {
							dx /= d;
							dz /= d;
							living.hurt(living.damageSources().thorns(itemEntity), 4.0F);
							// After normalising, the shove is 1.8 outward from the item plus 0.5
							// up; hurtMarked makes the server send the new velocity to clients.
							living.setDeltaMovement(dx * 1.8, 0.5, dz * 1.8);
							living.hurtMarked = true;
							world.playSound(null, living.getX(), living.getY(), living.getZ(), SoundEvents.ANVIL_PLACE,
									SoundSource.PLAYERS, 0.4F, 1.4F);
						}
					}
				}
			}
		}
		return false;
	}
}
