/*
 * A bow-like item that works only on the server while it is held in use: a charged shot fires a
 * tight group of arrows, or, during a randomly started 60-tick ultimate, wide fans of arrows go
 * out every other tick. The stack's custom data holds the shared state. use sets "ultEndTime",
 * onUseTick reads it, and releaseUsing clears it. releaseUsing also raises "rank", up to 5, and
 * rank sets how many arrows a charged shot fires. Each arrow slows what it hits, may freeze it,
 * and is removed once it lands or passes 60 ticks.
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

public class Gong2Item extends Item {
	public Gong2Item(Item.Properties properties) {
		// Durability is always set to 1000, whatever the passed properties held.
		super(properties.durability(1000));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, tooltip, flag);
		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		// A stack with no custom data, or no rank entry, shows rank 0.
		int rank = tag.getInt("rank").orElse(0);

		tooltip.accept(Component.literal("§b§l【万载玄冰 · 绝域】"));
		tooltip.accept(Component.literal("§e❄ 命中开启 §c§l绝对零度 §e，强制迟缓并有概率完全冻结"));
		tooltip.accept(Component.literal("§6当前冰封军衔: " + rank));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// At 72000 ticks a use never ends on its own; onUseTick subtracts the remaining count from
		// this value to measure charge.
		return 72000;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// The roll and the tag write happen only on the server, and both sides start the use
		// below.
		if (!world.isClientSide()) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long currentTime = world.getGameTime();

			// About one use in ten starts the ultimate, which ends 60 ticks from now: at game time
			// 1000 the end is 1060.
			if (Math.random() < 0.10) {
				tag.putLong("ultEndTime", currentTime + 60L);
				entity.displayClientMessage(Component.literal("§b§l§n[寒冰觉醒] 冻结虚空吧！"), true);
				world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1f, 1.5f);
			}
			// copyTag gives a copy, so the stack changes only once the edited tag is set back
			// here.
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

			// While the ultimate runs, the charged shot is skipped. On even game ticks six arrows
			// fly with up to ±17.5 degrees of yaw and ±7.5 degrees of pitch spread, about 30
			// volleys over 60 ticks, and no ammo is used.
			if (currentTime < ultEndTime) {
				if (currentTime % 2 == 0) {
					for (int i = 0; i < 6; i++) {
						shootIceArrow(player, world, (world.random.nextFloat() - 0.5f) * 35f, (world.random.nextFloat() - 0.5f) * 15f, 4.0f, 5.0, true);
					}
					world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5f, 1.2f);
				}
				return;
			}

			// count is the remaining use time, so after 20 held ticks it is 71980 and the charge
			// is 72000 − 71980 = 20, enough to fire.
			int chargeTime = getUseDuration(itemstack, entity) - count;
			if (chargeTime >= 20) {
				ItemStack ammoStack = findAmmo(player);
				// With instabuild set the shot needs no arrows and uses none.
				if (player.getAbilities().instabuild || !ammoStack.isEmpty()) {
					int currentRank = tag.getInt("rank").orElse(0);
					// Rank 0 fires 1 arrow and rank 5 fires 6, each within ±0.2 degrees, yet only
					// one arrow is taken from the stack.
					int bulletCount = 1 + currentRank;

					for (int i = 0; i < bulletCount; i++) {
						shootIceArrow(player, world, (world.random.nextFloat() - 0.5f) * 0.4f, (world.random.nextFloat() - 0.5f) * 0.4f, 3.8f, 4.0, false);
					}
					world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1f, 1.2f);
					if (!player.getAbilities().instabuild) ammoStack.shrink(1);
					// Ending the use calls releaseUsing, so the first charged shot after a spent
					// ultimate clears it and counts it toward rank. The 4-tick cooldown then
					// spaces out repeat shots.
					player.releaseUsingItem();
					player.getCooldowns().addCooldown(BuiltInRegistries.ITEM.getKey(this), 4);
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
			// A triggered ultimate that is not yet cleared adds one rank, up to 5. Resetting the
			// end time to 0 makes it count only once.
			if (ultEndTime != 0L) {
				int currentRank = tag.getInt("rank").orElse(0);
				if (currentRank < 5) {
					tag.putInt("rank", currentRank + 1);
					player.displayClientMessage(Component.literal("§b§l冰封军衔提升！"), false);
				}
				tag.putLong("ultEndTime", 0L);
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			}
		}
		return true;
	}

	/**
	 * Spawns one crit arrow just below eye height, aimed along the player's view plus the offsets,
	 * with inaccuracy 0.02. Arrows with isUlt set are removed after their first hit.
	 */
	private void shootIceArrow(Player player, Level world, float yawOff, float pitchOff, float velocity, double damage, boolean isUlt) {
		Arrow projectile = new Arrow(EntityType.ARROW, world) {
			@Override
			protected void doPostHurtEffects(LivingEntity target) {
				super.doPostHurtEffects(target);

				// 效果 1：固定 4 级减速 (SLOWNESS, 100 ticks = 5s, amp = 3)
				target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 3));

				// 效果 2：10% 概率完全冻结 (SLOWNESS + GLOWING + Frozen Ticks)
				if (this.random.nextFloat() < 0.10f) {
					target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 15)); // 极高减速
					target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 60, 0));
					// 强制设置冻结结晶效果
					target.setTicksFrozen(140);

					// 以 NEUTRAL 类别播放冻结音效
					target.level().playSound(
							null,
							target.getX(), target.getY(), target.getZ(),
							SoundEvents.PLAYER_HURT_FREEZE,
							SoundSource.NEUTRAL,
							1.0f, 1.2f
					);
				}

				// Clearing the hurt cooldown lets the next arrow of the same volley damage this
				// target at once.
				target.invulnerableTime = 0;
				if (isUlt) this.discard();
			}

			@Override
			public void tick() {
				super.tick();
				// Missed arrows that land or fly past 60 ticks are removed, so none stay behind.
				if (this.onGround() || this.tickCount > 60) this.discard();
			}
		};

		projectile.setPos(player.getX(), player.getY() + player.getEyeHeight() - 0.1, player.getZ());
		projectile.setOwner(player);
		projectile.setBaseDamage(damage * 1.0);
		projectile.setCritArrow(true);
		projectile.shootFromRotation(player, player.getXRot() + pitchOff, player.getYRot() + yawOff, 0.0F, velocity, 0.02F);
		world.addFreshEntity(projectile);
	}

	private ItemStack findAmmo(Player player) {
		// The arrow in the player's hands is checked first, then inventory slots in order. Only
		// plain Items.ARROW counts, and an empty stack means none was found.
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
