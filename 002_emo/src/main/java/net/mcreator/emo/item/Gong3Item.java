/*
 * A held-use weapon that runs only on the server and fires arrows that stack wither and slowness
 * on what they hit. A charged shot after 20 ticks fires 1 + rank arrows. A 10% roll in use instead
 * starts a 60-tick ultimate that sprays six-arrow fans every even tick. The stack's custom data
 * carries "ultEndTime" from use to onUseTick until releaseUsing clears it, and releaseUsing also
 * raises "rank" toward its cap of 5. Arrows are removed on landing or after 60 ticks, and ultimate
 * arrows are also removed after one hit.
 */
package net.mcreator.emo.item;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Gong3Item extends Item {
	public Gong3Item(Item.Properties properties) {
		// The durability passed in the properties is always replaced with 1000.
		super(properties.durability(1000));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, tooltip, flag);
		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		// Shows rank 0 when the stack has no custom data or no rank.
		int rank = tag.getInt("rank").orElse(0);

		tooltip.accept(Component.literal("§8§l【永夜终焉 · 寂灭】"));
		tooltip.accept(Component.literal("§e💀 命中开启 §c§l凋零侵蚀 §e，可叠加高层级凋零与减速效果"));
		tooltip.accept(Component.literal("§6当前凋零军衔: " + rank));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// The 72000-tick use is only a base for onUseTick's charge count; the charged shot ends
		// the use itself.
		return 72000;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (!world.isClientSide()) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long currentTime = world.getGameTime();

			// Only the server rolls the 10% chance. A hit stores the game time plus 60, so time
			// 500 gives an end of 560.
			if (Math.random() < 0.10) {
				tag.putLong("ultEndTime", currentTime + 60L);
				entity.displayClientMessage(Component.literal("§8§l§n[凋零觉醒] 万物终焉之影！"), true);
				world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.WITHER_AMBIENT, SoundSource.PLAYERS, 1f, 0.5f);
			}
			// The tag is a copy, so it is written back even when no ultimate started.
			itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}
		entity.startUsingItem(hand);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		if (entity instanceof Player player && !world.isClientSide) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long currentTime = world.getGameTime();
			long ultEndTime = tag.getLong("ultEndTime").orElse(0L);

			// During the ultimate no charged shot fires: each even tick sends six arrows up to
			// ±17.5 degrees sideways and ±7.5 degrees vertically, using no ammo, about 30 volleys
			// in all.
			if (currentTime < ultEndTime) {
				if (currentTime % 2 == 0) {
					for (int i = 0; i < 6; i++) {
						shootWitherArrow(player, world, (world.random.nextFloat() - 0.5f) * 35f, (world.random.nextFloat() - 0.5f) * 15f, 4.0f, 4.0, true);
					}
					world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 0.5f, 1.2f);
				}
				return;
			}

			// count falls by one each tick from 72000, so the charge reaches 20 after 20 ticks of
			// holding.
			int chargeTime = getUseDuration(itemstack, entity) - count;
			if (chargeTime >= 20) {
				ItemStack ammoStack = findAmmo(player);
				// Creative (instabuild) players fire with no arrow in hand or inventory.
				if (player.getAbilities().instabuild || !ammoStack.isEmpty()) {
					int currentRank = tag.getInt("rank").orElse(0);
					// The rank cap of 5 limits one shot to 6 arrows, and only one arrow is
					// consumed.
					int bulletCount = 1 + currentRank;

					for (int i = 0; i < bulletCount; i++) {
						shootWitherArrow(player, world, (world.random.nextFloat() - 0.5f) * 0.4f, (world.random.nextFloat() - 0.5f) * 0.4f, 3.8f, 3.0, false);
					}
					world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0f, 0.8f);
					if (!player.getAbilities().instabuild) ammoStack.shrink(1);
					// releaseUsing runs from here, which settles any finished ultimate into a rank
					// gain. The 5-tick cooldown follows each shot.
					player.releaseUsingItem();
					player.getCooldowns().addCooldown(BuiltInRegistries.ITEM.getKey(this), 5);
				}
			}
		}
	}

	@Override
	public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		if (!world.isClientSide() && entity instanceof Player player) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long ultEndTime = tag.getLong("ultEndTime").orElse(0L);
			// Any set end time, whether expired or not, gives one rank, up to 5, then is reset to
			// 0 so the same ultimate is not counted again.
			if (ultEndTime != 0L) {
				int currentRank = tag.getInt("rank").orElse(0);
				if (currentRank < 5) {
					tag.putInt("rank", currentRank + 1);
					player.displayClientMessage(Component.literal("§8§l凋零气息增强！"), false);
				}
				tag.putLong("ultEndTime", 0L);
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			}
		}
		return true;
	}

	/**
	 * Builds one crit arrow just below eye height and shoots it along the player's view plus the
	 * offsets at the given speed. When isUlt is set the arrow is removed after its first hit.
	 */
	private void shootWitherArrow(Player player, Level world, float yawOff, float pitchOff, float velocity, double damage, boolean isUlt) {
		Arrow projectile = new Arrow(EntityType.ARROW, world) {
			@Override
			protected void doPostHurtEffects(LivingEntity target) {
				super.doPostHurtEffects(target);

				// 1. 效果：在已有凋零等级的基础上再加一级
				int nextWitherLevel = 0;
				// Each hit raises wither by one level from what the target has: no wither gives
				// amp 0, amp 1 gives 2, and amp 3 stays 3. Slowness below follows the same rule,
				// and both durations restart.
				MobEffectInstance activeWither = target.getEffect(MobEffects.WITHER);
				if (activeWither != null) {
					nextWitherLevel = Math.min(activeWither.getAmplifier() + 1, 3); // 最高 IV (amp 3)
				}
				target.addEffect(new MobEffectInstance(MobEffects.WITHER, 120, nextWitherLevel));

				// 2. 效果：减速在已有等级基础上再加一级 (amp 上限 3)
				int nextSlownessLevel = 0;
				MobEffectInstance activeSlow = target.getEffect(MobEffects.SLOWNESS);
				if (activeSlow != null) {
					nextSlownessLevel = Math.min(activeSlow.getAmplifier() + 1, 3);
				}
				// 无论如何都要挂上，且持续时间重置
				target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, nextSlownessLevel));

				// 播放凋零音效
				target.level().playSound(
						null,
						target.getX(), target.getY(), target.getZ(),
						SoundEvents.WITHER_HURT,
						SoundSource.NEUTRAL,
						0.4f, 0.8f
				);

				// A zero hurt cooldown lets arrows in the same volley each deal damage to this
				// target.
				target.invulnerableTime = 0;
				if (isUlt) this.discard();
			}

			@Override
			public void tick() {
				super.tick();
				// Landed arrows and any past 60 ticks are removed, so no arrows are left to pick
				// up.
				if (this.onGround() || this.tickCount > 60) this.discard();
			}
		};

		projectile.setPos(player.getX(), player.getY() + player.getEyeHeight() - 0.1, player.getZ());
		projectile.setOwner(player);
		projectile.setBaseDamage(damage);
		projectile.setCritArrow(true);
		projectile.shootFromRotation(player, player.getXRot() + pitchOff, player.getYRot() + yawOff, 0.0F, velocity, 0.02F);
		world.addFreshEntity(projectile);
	}

	private ItemStack findAmmo(Player player) {
		// The held projectile is used first, else the first plain arrow stack found by slot order.
		// Tipped or spectral arrows do not match, and an empty result blocks a non-creative shot.
		ItemStack stack = ProjectileWeaponItem.getHeldProjectile(player, e -> e.getItem() == Items.ARROW);
		if (stack.isEmpty()) {
			for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
				ItemStack teststack = player.getInventory().getItem(i);
				if (!teststack.isEmpty() && teststack.getItem() == Items.ARROW)
					return teststack;
			}
		}
		return stack;
	}
}
