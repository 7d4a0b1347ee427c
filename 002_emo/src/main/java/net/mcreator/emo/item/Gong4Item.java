/*
 * A bow-style weapon that, while held on the server, either fires a charged volley or, during a
 * timed burst, sprays arrows every other tick. use rolls a 10% chance to store a burst end time
 * (game time plus 60 ticks) in the stack's custom data, then starts the hold. onUseTick reads that
 * time and the stored rank each tick to choose burst fire or charged fire. releaseUsing raises the
 * rank by one, capped at 5, and clears the end time whenever one was stored. Both modes fire
 * through shootSpecialArrow, whose arrows add nausea and knockback on hit, and charged shots spend
 * one arrow found by findAmmo.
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
import net.minecraft.world.phys.Vec3;

public class Gong4Item extends Item {
	public Gong4Item(Item.Properties properties) {
		super(properties.durability(1000));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, tooltip, flag);
		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		// A missing tag or rank key reads as 0, so a fresh stack shows rank 0.
		int rank = tag.getInt("rank").orElse(0);

		tooltip.accept(Component.literal("§d§l【虚空之鸣 · 震荡】"));
		tooltip.accept(Component.literal("§e💥 命中开启 §c§l强力推演 §e，造成击退并附加严重眩晕"));
		tooltip.accept(Component.literal("§6当前轰鸣军衔: " + rank));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// 72000 ticks makes the hold effectively unlimited; onUseTick measures charge as this
		// value minus the remaining count, so both must use the same number.
		return 72000;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// Only the server rolls and stores the burst; the client still starts the hold below so
		// the draw animation plays.
		if (!world.isClientSide()) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			// copyTag returns a copy, so edits only take effect once set stores the tag back on
			// the stack.
			CompoundTag tag = customData.copyTag();
			long currentTime = world.getGameTime();
			// A 10% roll per use; if the item is used at tick 1000, the burst covers ticks 1000
			// through 1059.
			if (Math.random() < 0.1) {
				tag.putLong("ultEndTime", currentTime + 60);
				entity.displayClientMessage(Component.literal("§d§l§n[震荡觉醒] 感受虚空的重击！"), true);
				world.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
						SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.0F, 1.5F);
			}
			itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}

		// 开始长按
		entity.startUsingItem(hand);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		if (!(entity instanceof Player player) || world.isClientSide()) {
			return;
		}

		// 1. 获取必要数据
		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		long currentTime = world.getGameTime();
		// Reads 0 when no burst was stored, so the burst check below is false, since game time is
		// not negative.
		long ultEndTime = tag.getLong("ultEndTime").orElse(0L);

		// 2. 觉醒期间：每2tick向前方大范围散射6支震荡箭
		if (currentTime < ultEndTime) {
			// Fires on even game ticks only, so a 60-tick burst gives about 30 volleys of 6
			// arrows, with yaw within ±17.5 degrees, pitch within ±7.5 and base damage 3. The
			// return skips the charge path, so bursts spend no ammo.
			if (currentTime % 2 == 0) {
				for (int i = 0; i < 6; i++) {
					shootSpecialArrow(player, world, (world.random.nextFloat() - 0.5F) * 35.0F, (world.random.nextFloat() - 0.5F) * 15.0F, 4.0F, 3.0, true);
				}
				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 0.4F, 2.0F);
			}
			return;
		}

		// 3. 扳机蓄力判定
		int chargeTime = getUseDuration(itemstack, entity) - count;
		if (chargeTime >= 20) { // 蓄力满1秒即可发射

			// 4. 从背包检索并扣除 1发箭矢
			ItemStack ammoStack = findAmmo(player);
			boolean isCreative = player.getAbilities().instabuild;

			if (isCreative || !ammoStack.isEmpty()) {
				// Rank 0 gives 1 arrow and the cap of 5 gives 6, each within ±1 degree and with
				// base damage 6.
				int currentRank = tag.getInt("rank").orElse(0);
				int bulletCount = 1 + currentRank; // 初始1支，每级军衔多1支

				// 发射震荡箭
				for (int i = 0; i < bulletCount; i++) {
					shootSpecialArrow(player, world, (world.random.nextFloat() - 0.5F) * 2.0F, (world.random.nextFloat() - 0.5F) * 2.0F, 3.8F, 6.0, false);
				}
				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CROSSBOW_SHOOT, SoundSource.PLAYERS, 1.0F, 0.5F);

				if (!isCreative) {
					// ammoStack is the live inventory stack, so shrinking it takes the arrow from
					// the player.
					ammoStack.shrink(1);
				}

				// 5. 射出后强行停手，并锁定冷却，防止连发闪！
				player.releaseUsingItem();
				player.getCooldowns().addCooldown(BuiltInRegistries.ITEM.getKey(this), 12); // 在普通模式下加入了极短冷却(12tick)防止连射满天飞！
			}
		}
	}

	// 松开右键时：若本次触发过觉醒，提升军衔并重置觉醒状态
	@Override
	public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		if (!world.isClientSide() && entity instanceof Player player) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long ultEndTime = tag.getLong("ultEndTime").orElse(0L);
			// Any stored end time counts, expired or not, so a hold with a burst gains exactly one
			// rank; zeroing it stops the next release from counting it again.
			if (ultEndTime != 0) {
				int currentRank = tag.getInt("rank").orElse(0);
				if (currentRank < 5) {
					tag.putInt("rank", currentRank + 1);
					player.displayClientMessage(Component.literal("§d§l虚空军衔提升！"), false);
				}
				tag.putLong("ultEndTime", 0);
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			}
		}
		return true;
	}

	private void shootSpecialArrow(Player player, Level world, float yawOff, float pitchOff, float velocity, double damage, boolean isUlt) {
		Arrow projectile = new Arrow(EntityType.ARROW, world) {
			@Override
			protected void doPostHurtEffects(LivingEntity target) {
				super.doPostHurtEffects(target);

				target.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0)); // 附加10秒反胃效果

				// 击退：沿射手指向目标的水平方向推开
				double dX = target.getX() - player.getX();
				double dZ = target.getZ() - player.getZ();
				// Horizontal distance from shooter to target: for a target 3 blocks along X and 4
				// along Z it is 5, giving motion (0.9, 0.4, 1.2). A target directly above or below
				// the shooter gives 0 and is not pushed.
				double magnitude = Math.sqrt(dX * dX + dZ * dZ);
				if (magnitude > 0) {
					// X/Z轴给予极强覆盖力，Y轴抛起
					target.setDeltaMovement(new Vec3(
							(dX / magnitude) * 1.5,
							0.4,
							(dZ / magnitude) * 1.5
					));
					// Marks the velocity change so the server sends it to clients.
					target.hurtMarked = true;
				}

				// 移除无敌帧
				target.invulnerableTime = 0;

				// Clearing invulnerableTime lets the next arrow of the same volley damage the
				// target at once; burst arrows are then discarded.
				if (isUlt) {
					this.discard();
				}
			}

			@Override
			public void tick() {
				// After normal arrow movement, the arrow is removed once it is on the ground or
				// older than 60 ticks, about 3 seconds.
				super.tick();
				// 落地或飞行超过60tick后消失
				if (onGround() || this.tickCount > 60) {
					this.discard();
				}
			}
		};

		// Spawns 0.1 below eye level; shootFromRotation sets the velocity from the shooter's
		// rotation plus the offsets, with inaccuracy 0.02.
		projectile.setPos(player.getX(), player.getY() + player.getEyeHeight() - 0.1, player.getZ());
		projectile.setOwner(player);
		projectile.setBaseDamage(damage);
		projectile.setCritArrow(true);
		// 极小的随机散布
		projectile.shootFromRotation(player, player.getXRot() + pitchOff, player.getYRot() + yawOff, 0.0F, velocity, 0.02F);

		world.addFreshEntity(projectile);
	}

	private ItemStack findAmmo(Player player) {
		// Checks the held hands first, then scans inventory slots in order and returns the first
		// stack of plain arrows; tipped or spectral arrows don't match, and an empty stack means
		// no ammo.
		ItemStack stack = ProjectileWeaponItem.getHeldProjectile(player, e -> e.getItem() == Items.ARROW);
		if (stack.isEmpty()) {
			for (int i = 0; i < player.getInventory().getContainerSize(); ++i) {
				ItemStack teststack = player.getInventory().getItem(i);
				if (!teststack.isEmpty() && teststack.getItem() == Items.ARROW) {
					return teststack;
				}
			}
		}
		return stack;
	}
}
