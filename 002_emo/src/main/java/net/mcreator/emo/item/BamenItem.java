/*
 * This is a horn-style item held for 35 ticks. Each completed use reads a level counter stored
 * under "gate_level" in the stack's custom data and raises it by one, up to 8. It then replaces
 * all of the player's effects with a set that scales with the new level, shows that level's name,
 * and hurts and flings every other living entity in a box that grows with the level. Once the
 * counter already reads 8, the next completed use runs performYeGai instead and the stack is
 * replaced with air. inventoryTick shows particles tiered by the counter while Strength is active.
 */
package net.mcreator.emo.item;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BamenItem extends Item {
	public BamenItem(Item.Properties properties) { super(properties.stacksTo(1).fireResistant()); }
	@Override public ItemUseAnimation getUseAnimation(ItemStack itemstack) { return ItemUseAnimation.TOOT_HORN; }
	@Override public int getUseDuration(ItemStack itemstack, LivingEntity entity) { return 35; }

	private int getGateLevel(ItemStack stack) {
		CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
		if (customData != null) {
			// The tag's text form is stripped to its digits and parsed, so a stored -2 reads as 2.
			// Any exception during the lookup or parse yields level 0.
			try { String raw = customData.copyTag().get("gate_level").toString(); return Integer.parseInt(raw.replaceAll("[^0-9]", "")); } catch (Exception e) { return 0; }
		}
		return 0;
	}

	public void inventoryTick(ItemStack itemstack, ServerLevel serverLevel, Entity entity, net.minecraft.world.entity.EquipmentSlot slot) {
		if (!serverLevel.isClientSide() && entity instanceof LivingEntity living) {
			int gate = getGateLevel(itemstack);
			// Strength comes from finishUsingItem and lasts 2400 ticks, so these particles show
			// roughly as long as a use's buffs do. Levels 1–6, 7 and 8 or more each get a
			// different particle set.
			if (gate > 0 && living.hasEffect(MobEffects.STRENGTH)) {
				double x = living.getX(), y = living.getY(), z = living.getZ();
				if (gate <= 6) {
					serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, y + 1, z, 5, 0.3, 0.8, 0.3, 0.05);
				} else if (gate == 7) {
					serverLevel.sendParticles(ParticleTypes.SOUL, x, y + 1, z, 20, 0.4, 1.2, 0.4, 0.08);
				} else if (gate >= 8) {
					serverLevel.sendParticles(ParticleTypes.FLAME, x, y + 1, z, 40, 0.5, 1.5, 0.5, 0.08);
					serverLevel.sendParticles(ParticleTypes.LAVA, x, y + 0.5, z, 8, 0.3, 0.5, 0.3, 0.1);
				}
			}
		}
	}

	/**
	 * This only starts the hold; the effect comes from finishUsingItem after the 35 ticks in
	 * getUseDuration.
	 */
	@Override public InteractionResult use(Level world, Player entity, InteractionHand hand) { entity.startUsingItem(hand); return InteractionResult.SUCCESS; }

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		if (!world.isClientSide() && world instanceof ServerLevel serverLevel) {
			int currentGate = getGateLevel(itemstack);
			if (currentGate >= 8) { performYeGai(serverLevel, entity); return new ItemStack(Items.AIR); }

			// The counter is written back before the effects are applied. For example, a fresh
			// stack reads 0, becomes 1, and the player gets level-1 effects.
			int nextGate = currentGate + 1;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putInt("gate_level", nextGate));

			if (entity instanceof Player player) {
				// All effects are cleared first, so the new amplifiers replace any earlier ones
				// instead of competing with them.
				player.removeAllEffects();
				int dur = 2400;
				// The amplifiers scale with the level. At level 3, Speed is amplifier 15, Strength
				// 75, and Jump Boost 3 / 2 + 5 = 6 with integer division. All effects last 2400
				// ticks.
				player.addEffect(new MobEffectInstance(MobEffects.SPEED, dur, nextGate + 12));
				player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, dur, nextGate * 25));
				player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, dur, 4));
				player.addEffect(new MobEffectInstance(MobEffects.GLOWING, dur, 0));
				player.addEffect(new MobEffectInstance(MobEffects.HASTE, dur, 30));
				player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, dur, 0));
				player.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, dur, (nextGate / 2) + 5));

				String name = switch (nextGate) {
					case 1 -> "开门"; case 2 -> "休门"; case 3 -> "生门"; case 4 -> "伤门";
					case 5 -> "杜门"; case 6 -> "景门"; case 7 -> "惊门"; case 8 -> "死门";
					default -> "门";
				};
				// The true argument shows the name on the action bar rather than in chat.
				player.displayClientMessage(Component.literal("【" + name + "·开！！】").withStyle(ChatFormatting.BOLD, ChatFormatting.RED), true);
			}

			// 释放第 N 门能力：核弹级别的超大爆炸
			world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 5.0F, 0.5F);
			// 爆炸粒子随等级增加
			serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, entity.getX(), entity.getY() + 1, entity.getZ(), 15 + nextGate, 1.0, 1.0, 1.0, 0.0);
			// The smoke count grows by 40 per level, for example 150 + 8 × 40 = 470 at level 8.
			serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, entity.getX(), entity.getY(), entity.getZ(), 150 + nextGate * 40, 3.0, 1.0, 3.0, 0.05);

			// 大范围强杀伤
			AABB hitArea = entity.getBoundingBox().inflate(15.0 + (nextGate * 3));
			for (Entity e : world.getEntities(entity, hitArea)) {
				if (e instanceof LivingEntity lt && lt != entity) {
					// Damage is 150 + 100 × level, so 250 at level 1 and 950 at level 8, with the
					// user as both the direct and the causing entity.
					lt.hurt(world.damageSources().explosion(entity, entity), 150 + (nextGate * 100));
					Vec3 delta = lt.position().subtract(entity.position()).normalize();
					// This replaces the entity's velocity with a throw away from the user: 5 times
					// the horizontal part of the unit direction and 2 upward.
					lt.setDeltaMovement(delta.x * 5.0, 2.0, delta.z * 5.0); // 炸飞
				}
			}
		}
		// The stack is returned as-is, so the item stays in hand with its raised counter.
		return itemstack;
	}

	private void performYeGai(ServerLevel world, LivingEntity user) {
		world.playSound(null, user.getX(), user.getY(), user.getZ(), SoundEvents.WITHER_DEATH, SoundSource.PLAYERS, 30.0F, 0.1F);
		world.sendParticles(ParticleTypes.FLASH, user.getX(), user.getY(), user.getZ(), 200, 3.0, 3.0, 3.0, 1.0);
		world.sendParticles(ParticleTypes.SONIC_BOOM, user.getX(), user.getY(), user.getZ(), 100, 2.0, 2.0, 2.0, 0.0);
		world.sendParticles(ParticleTypes.DRAGON_BREATH, user.getX(), user.getY(), user.getZ(), 35000, 80.0, 30.0, 80.0, 0.3);
		if (user instanceof Player p) p.displayClientMessage(Component.literal("积血为龙，身化赤红——夜凯！！").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD, ChatFormatting.ITALIC), true);
		AABB killZone = user.getBoundingBox().inflate(150.0);
		for (Entity e : world.getEntities(user, killZone)) {
			if (e instanceof LivingEntity lt) lt.hurt(world.damageSources().genericKill(), 200000.0F);
		}
		user.hurt(world.damageSources().genericKill(), 1000000.0F);
	}
}
