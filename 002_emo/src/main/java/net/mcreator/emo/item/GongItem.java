/*
 * Turns a bow-style item into an automatic arrow launcher that keeps a "rank" and an "ultEndTime"
 * in the stack's custom data. use() starts charging and may roll an awakening window. onUseTick()
 * then either fires a barrage during that window or fires a single auto-shot once charged.
 * Releasing afterwards raises the rank. The rank sets how many arrows each auto-shot fires. All
 * arrows come from shootSpecialArrow(), which builds short-lived arrows that ignore the target's
 * hurt cooldown.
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

public class GongItem extends Item {

	public GongItem(Item.Properties properties) {
		super(properties.durability(1000));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, display, tooltip, flag);
		// Stacks with no custom data fall back to an empty tag, so the tooltip shows rank 0.
		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		int rank = tag.getInt("rank").orElse(0);

		tooltip.accept(Component.literal("\u00A7f\u00A7l\u3010\u00A7c\u6E90\u00A76\u8D77\u00A7e\u4E4B\u00A7a\u5F13 \u00A7f\u00B7 \u00A7b\u4E07\u00A79\u8C61\u00A7d\u3011"));
		tooltip.accept(Component.literal("\u00A77\u8FD9\u662F\u4E00\u5207\u8FDB\u5316\u7684\u57FA\u77F3\uFF0C\u53EF\u4E0E\u5BF9\u5E94\u5143\u7D20\u878D\u5408"));
		tooltip.accept(Component.literal("\u00A7e\u2728 \u84C4\u529B\u5B8C\u6210\u540E\u81EA\u52A8\u8FDE\u53D1\uFF0C\u89C9\u9192\u53EF\u5927\u5E45\u63D0\u5347\u5C04\u901F"));
		tooltip.accept(Component.literal("\u00A76\u5F53\u524D\u57FA\u7840\u519B\u8854: " + rank + " \u00A77(\u6700\u9AD85\u7EA7)"));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// Every use therefore starts with a count of 72000 that onUseTick counts down, and the
		// charge time is measured from that value.
		return 72000;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// The roll and the tag write run only on the server, but both sides still call
		// startUsingItem so the bow animation plays.
		if (!world.isClientSide()) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long currentTime = world.getGameTime();
			// 10% chance to trigger a 60-tick awakening barrage
			if (Math.random() < 0.1) {
				tag.putLong("ultEndTime", currentTime + 60);
				entity.displayClientMessage(Component.literal("§c§l§n[觉醒] 弹幕风暴 (3秒)！"), true);
				world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1f, 1.5f);
			}
			// The tag is written back on every server-side use, whether or not the awakening
			// triggered.
			itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}
		entity.startUsingItem(hand);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		if (!(entity instanceof Player player) || world.isClientSide())
			return;

		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		long currentTime = world.getGameTime();
		long ultEndTime = tag.getLong("ultEndTime").orElse(0L);
		// The barrage fires on even game ticks only, so a 60-tick window gives up to 30 volleys of
		// six arrows. It needs no ammo or charge, and the return skips the normal auto-shot.
		if (currentTime < ultEndTime) {
			if (currentTime % 2 == 0) {
				for (int i = 0; i < 6; i++) {
					// Awakened spread is up to ±17.5° yaw and ±7.5° pitch. Normal shots use ±0.2°,
					// since shootSpecialArrow's inaccuracy is only 0.02.
					float yawOffset = (world.random.nextFloat() - 0.5f) * 35f;
					float pitchOffset = (world.random.nextFloat() - 0.5f) * 15f;
					this.shootSpecialArrow(player, world, yawOffset, pitchOffset, 4.0f, 3.0, true);
				}
				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 0.4f, 2.0f);
			}
			return;
		}

		// Fire automatically once charged for at least 20 ticks
		int chargeTime = this.getUseDuration(itemstack, entity) - count;
		if (chargeTime >= 20) {
			ItemStack ammoStack = findAmmo(player);
			// Creative players fire even with no arrow found, and the shrink below is skipped for
			// them.
			if (player.getAbilities().instabuild || !ammoStack.isEmpty()) {
				int currentRank = tag.getInt("rank").orElse(0);
				// Rank 0 fires one arrow and the maximum rank 5 fires six. Only one arrow item is
				// consumed per shot, whatever the count.
				int bulletCount = 1 + currentRank;
				for (int i = 0; i < bulletCount; i++) {
					shootSpecialArrow(player, world, (world.random.nextFloat() - 0.5f) * 0.4f, (world.random.nextFloat() - 0.5f) * 0.4f, 3.8f, 2.5, false);
				}
				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1f, 1.2f);
				if (!player.getAbilities().instabuild)
					ammoStack.shrink(1);
				// Ending the use here also runs releaseUsing, which is where a pending awakening
				// turns into a rank increase.
				player.releaseUsingItem();
				// A 4-tick cooldown, keyed by this item's registry id, keeps the next shot from
				// starting at once.
				player.getCooldowns().addCooldown(BuiltInRegistries.ITEM.getKey(this), 4);
			}
		}
	}

	@Override
	public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		if (!world.isClientSide() && entity instanceof Player player) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long ultEndTime = tag.getLong("ultEndTime").orElse(0L);
			// Releasing after an awakening raises the rank (max 5) and clears the awakening
			if (ultEndTime != 0) {
				int currentRank = tag.getInt("rank").orElse(0);
				if (currentRank < 5) {
					tag.putInt("rank", currentRank + 1);
					// The number shown is the new rank plus one, which is the arrow count the next
					// auto-shot will fire.
					player.displayClientMessage(Component.literal("§6§l军衔提升！当前单发数量: " + (currentRank + 2)), true);
				}
				tag.putLong("ultEndTime", 0);
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			}
		}
		return true;
	}

	private void shootSpecialArrow(Player player, Level world, float yawOff, float pitchOff, float velocity, double damage, boolean isUlt) {
		// Each arrow is an anonymous subclass whose two overrides control damage stacking and
		// lifetime.
		Arrow projectile = new Arrow(EntityType.ARROW, world) {
			@Override
			protected void doPostHurtEffects(LivingEntity target) {
				super.doPostHurtEffects(target);
				// Resetting the hurt cooldown lets each arrow of a volley deal damage, instead of
				// all but the first being absorbed. Awakening arrows are removed after their first
				// hit.
				target.invulnerableTime = 0;
				if (isUlt)
					this.discard();
			}

			@Override
			public void tick() {
				super.tick();
				// An arrow is removed once it touches the ground or after 60 ticks, so missed
				// arrows do not stay in the world.
				if (this.onGround() || this.tickCount > 60)
					this.discard();
			}
		};
		projectile.setPos(player.getX(), player.getY() + player.getEyeHeight() - 0.1, player.getZ());
		projectile.setOwner(player);
		projectile.setBaseDamage(damage);
		if (isUlt)
			projectile.setCritArrow(true);
		// The pitch offset is added to the X rotation and the yaw offset to the Y rotation. The
		// only random spread is those offsets plus the small 0.02 inaccuracy.
		projectile.shootFromRotation(player, player.getXRot() + pitchOff, player.getYRot() + yawOff, 0.0F, velocity, 0.02f);
		world.addFreshEntity(projectile);
	}

	private ItemStack findAmmo(Player player) {
		// Arrows held in either hand are found first. Only then are inventory slots scanned in
		// index order for the first plain arrow, and an empty stack comes back if there is none.
		ItemStack stack = ProjectileWeaponItem.getHeldProjectile(player, e -> e.getItem() == Items.ARROW);
		if (stack.isEmpty()) {
			for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
				ItemStack teststack = player.getInventory().getItem(i);
				if (!teststack.isEmpty() && teststack.getItem() == Items.ARROW) {
					return teststack;
				}
			}
		}
		return stack;
	}
}
