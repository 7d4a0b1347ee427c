/*
 * Right-clicking throws a trident built from the held stack, from an anonymous ThrownTrident
 * subclass that carries two pieces of state: startY, the height at spawn, and smashed. While
 * smashed is false, each server tick pulls every other living entity within 8 blocks of the
 * trident straight down and slows it. The first entity or block hit runs performSmash. If the
 * trident dropped more than one block since spawning, that deals damage scaled by the drop and
 * knocks nearby entities outward. The spawn is server-only, but the stack is shrunk on both sides
 * unless the player is in creative mode.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class AxisAnchorItem extends Item {
	private static final Random RANDOM = new Random();

	public AxisAnchorItem(Item.Properties properties) {
		// Both modifiers apply only in the main hand, on top of the player's base values: +10
		// attack damage and -3.5 attack speed, with 250 durability.
		super(properties.durability(250).rarity(Rarity.EPIC).attributes(ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.parse("base_attack_damage"), 10, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.parse("base_attack_speed"), -3.5, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
	}

	@Override
	public InteractionResult use(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.getItemInHand(hand);
		world.playSound(null, player.getX(), player.getY(), player.getZ(),
				SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 1.0F, 0.5f);
		if (!world.isClientSide()) {
			ThrownTrident entityToSpawn = new ThrownTrident(world, player, itemstack) {
				// Field initializers run after the super constructor has placed the trident at the
				// thrower, so this is the launch height that performSmash measures its fall from.
				private final double startY = this.getY();
				private boolean smashed = false;
				@Override public void tick() {
					super.tick();
					if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel) {
						// 拖尾烟雾
						serverLevel.sendParticles(ParticleTypes.ASH, this.getX(), this.getY(), this.getZ(), 5, 0.5, 0.2, 0.5, 0.02);

						double radius = 8.0;
						for (int i = 0; i < 4; i++) {
							// Four points sit a quarter turn apart and advance 0.2 rad per game
							// tick, about 31 ticks per orbit. For example, at game time 10 with i
							// = 1 the angle is 2 + 1.571 = 3.571 rad. The ring radius matches the
							// 8-block pull zone.
							double angle = (serverLevel.getGameTime() * 0.2 + (i * Math.PI / 2)) % (Math.PI * 2);
							serverLevel.sendParticles(ParticleTypes.FALLING_OBSIDIAN_TEAR,
									this.getX() + Math.cos(angle) * radius, this.getY() + 1.5, this.getZ() + Math.sin(angle) * radius,
									1, 0, 0, 0, 0);
						}
						// inflate grows the box by 8 on every side, so the pull zone is a box
						// around the trident rather than a sphere.
						List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(radius));
						for (LivingEntity target : targets) {
							if (!smashed && target != player && target.isAlive()) {
								// This replaces the target's velocity every tick with a fast fall
								// and a horizontal jitter of at most ±0.025. A player's client
								// owns its own motion, so the new velocity is also sent to player
								// targets as a motion packet.
								target.setDeltaMovement((RANDOM.nextDouble() - 0.5) * 0.05, -1.2, (RANDOM.nextDouble() - 0.5) * 0.05);
								target.hasImpulse = true;
								if (target instanceof ServerPlayer sPlayer) {
									sPlayer.connection.send(new ClientboundSetEntityMotionPacket(sPlayer));
								}
								// Slowness at amplifier 25 for 10 ticks, with no ambient flag and
								// no particles, is renewed every tick while the target stays in
								// range.
								target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 10, 25, false, false));
							}
						}
					}
				}
				@Override protected void onHitEntity(EntityHitResult result) { super.onHitEntity(result); performSmash(); }
				@Override protected void onHitBlock(BlockHitResult result) { super.onHitBlock(result); performSmash(); }

				private void performSmash() {
					// Both hit hooks call this method, so the flag limits the effect to the first
					// contact.
					if (smashed) return;
					if (this.level() instanceof ServerLevel serverLevel) {
						double fallDist = Math.max(0, this.startY - this.getY());
						if (fallDist > 1.0) {
							// --- 地涌特效 ---
							BlockState state = serverLevel.getBlockState(this.blockPosition().below());
							// The particle block is chosen in order: the block below the trident,
							// then the block it occupies, then grass if both are air.
							if (state.isAir()) state = serverLevel.getBlockState(this.blockPosition());
							if (state.isAir()) state = Blocks.GRASS_BLOCK.defaultBlockState();

							// 1. 基础地形破碎：多向喷射
							// 使用较大的横向偏移和较高的初速度，模拟地涌
							serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, state), this.getX(), this.getY() + 0.1, this.getZ(), 160, 1.5, 0.4, 1.5, 0.1);
							serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, state), this.getX(), this.getY() + 0.2, this.getZ(), 80, 1.0, 1.0, 1.0, 1.2);

							// 2. 中央冲击波：多层爆炸效果
							serverLevel.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY() + 0.5, this.getZ(), 12, 1.5, 0.5, 1.5, 0.05);
							// 巨型烟雾：大范围且升空
							serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, this.getX(), this.getY(), this.getZ(), 40, 2.5, 0.5, 2.5, 0.05);
							// 超级爆炸核心
							serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);

							serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 2.0F, 0.7F);

							float damage = (float)(10.0 + fallDist * 5.0);
							// The damage radius is 5 blocks, smaller than the 8-block pull zone.
							List<LivingEntity> nearby = serverLevel.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(5.0));
							for (LivingEntity victim : nearby) {
								if (victim != player) {
									// playerAttack credits the thrower with the hit.
									victim.hurt(serverLevel.damageSources().playerAttack(player), damage);
									// 增加横向位移，让受害者像被地涌掀飞一样
									double dX = victim.getX() - this.getX(), dZ = victim.getZ() - this.getZ();
									double dist = Math.sqrt(dX * dX + dZ * dZ);
									// A victim directly above or below the centre has zero
									// horizontal distance and no direction to push along, so it
									// takes the damage but gets no knockback.
									if (dist > 0) {
										victim.push((dX / dist) * 1.5, 0.6, (dZ / dist) * 1.5);
										if (victim instanceof ServerPlayer sPlayer) sPlayer.connection.send(new ClientboundSetEntityMotionPacket(sPlayer));
									}
								}
							}
						}
					}
					// The flag is set even when the drop was too short, so a low throw never
					// smashes on a later hit and the pull in tick stops too.
					smashed = true;
				}
			};
			entityToSpawn.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.2F, 1.0F);
			world.addFreshEntity(entityToSpawn);
		}
		if (!player.getAbilities().instabuild) itemstack.shrink(1);
		return InteractionResult.SUCCESS;
	}
}
