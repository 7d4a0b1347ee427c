/*
 * A bow-style weapon whose hold either fires a charged volley or, during a timed burst, sprays
 * wide arrow fans every tick, with arrows that call down lightning. use rolls a 20% chance to
 * store a burst end time 120 ticks ahead in the stack's custom data, then starts the hold.
 * onUseTick fires six arrows per tick while that time lies ahead, and otherwise fires 3 plus rank
 * arrows after 10 ticks of charge, spending one arrow found by findAmmo unless the player is in
 * creative mode. releaseUsing raises the rank, capped at 10, and clears the end time whenever one
 * was stored. Each hit from shootDivineThunderArrow strikes every living entity near the target
 * except the shooter.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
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
import net.minecraft.world.phys.AABB;

public class Gong5Item extends Item {
	public Gong5Item(Item.Properties properties) {
		super(properties.durability(2000));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltip, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, tooltipDisplay, tooltip, flag);
		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		// Missing data reads as rank 0.
		int rank = tag.getInt("rank").orElse(0);

		tooltip.accept(Component.literal("§b§l【九天应元 · 轰雷】"));
		tooltip.accept(Component.literal("§e⚡ 命中开启 §c§l绝对禁区 §e，半径20格全域落雷"));
		tooltip.accept(Component.literal("§6当前阶级: " + rank));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// Effectively an endless hold; charge time is this value minus the remaining count.
		return 72000;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (!world.isClientSide()) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long currentTime = world.getGameTime();

			// A 20% roll per use; if the item is used at tick 500, the burst covers ticks 500
			// through 619.
			if (Math.random() < 0.2) {
				tag.putLong("ultEndTime", currentTime + 120);
				entity.displayClientMessage(Component.literal("§b§l§n[神罚] 聆听灭绝的雷鸣！"), true);
				world.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
						SoundEvents.END_PORTAL_SPAWN, SoundSource.PLAYERS, 1.0F, 2.0F);
			}
			// The edited tag is a copy, so it must be stored back for the burst time to persist.
			itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}
		entity.startUsingItem(hand);
		return InteractionResult.SUCCESS;
	}

	@Override
	public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		if (!(entity instanceof Player player) || world.isClientSide()) {
			return;
		}

		CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		CompoundTag tag = customData.copyTag();
		long currentTime = world.getGameTime();
		// Reads 0 if none was stored, so the burst check fails.
		long ultEndTime = tag.getLong("ultEndTime").orElse(0L);

		// 神罚期间：每tick散射6支雷电箭
		if (currentTime < ultEndTime) {
			// Any integer mod 1 is 0, so this runs every tick: up to 120 volleys of 6 arrows, with
			// yaw within ±30 degrees, pitch within ±12.5 and base damage 20, none of them spending
			// ammo.
			if (currentTime % 1 == 0) {
				for (int i = 0; i < 6; i++) {
					shootDivineThunderArrow(player, world, (world.random.nextFloat() - 0.5F) * 60.0F, (world.random.nextFloat() - 0.5F) * 25.0F, 5.0F, 20.0, true);
				}
				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS, 0.5F, 2.0F);
			}
			return;
		}

		// After 10 held ticks count is 71990 and chargeTime reaches 10.
		int chargeTime = getUseDuration(itemstack, entity) - count;
		if (chargeTime >= 10) { // 蓄力半秒即可发射

			ItemStack ammoStack = findAmmo(player);
			boolean isCreative = player.getAbilities().instabuild;

			if (isCreative || !ammoStack.isEmpty()) {
				int currentRank = tag.getInt("rank").orElse(0);
				// Rank 0 fires 3 arrows and the cap of 10 fires 13, each within ±0.75 degrees.
				int bulletCount = 3 + currentRank; // 初始3连装

				for (int i = 0; i < bulletCount; i++) {
					shootDivineThunderArrow(player, world, (world.random.nextFloat() - 0.5F) * 1.5F, (world.random.nextFloat() - 0.5F) * 1.5F, 4.5F, 25.0, false);
				}

				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 0.8F, 1.5F);

				if (!isCreative) {
					// Shrinks the live inventory stack, so one arrow pays for the whole volley.
					ammoStack.shrink(1);
				}

				// Ending the hold runs releaseUsing, which raises the rank if an end time is still
				// stored; the 5-tick cooldown blocks immediate reuse.
				player.releaseUsingItem();
				player.getCooldowns().addCooldown(BuiltInRegistries.ITEM.getKey(this), 5); // 极短冷却
			}
		}
	}

	@Override
	public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		if (!world.isClientSide() && entity instanceof Player player) {
			CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
			CompoundTag tag = customData.copyTag();
			long ultEndTime = tag.getLong("ultEndTime").orElse(0L);
			// Stays nonzero even after the burst has expired, so each hold with a burst earns
			// exactly one rank; resetting it to 0 prevents counting it twice.
			if (ultEndTime != 0) {
				int currentRank = tag.getInt("rank").orElse(0);
				if (currentRank < 10) {
					tag.putInt("rank", currentRank + 1);
					player.displayClientMessage(Component.literal("§b§l雷神军衔晋升！"), false);
				}
				tag.putLong("ultEndTime", 0);
				itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
			}
		}
		return true;
	}

	/**
	 * 虚空落雷弹：
	 * 逻辑：命中瞬间，对周围[半径20格]区域内的所有生物进行轰杀落雷
	 */
	private void shootDivineThunderArrow(Player player, Level world, float yawOff, float pitchOff, float velocity, double damage, boolean isUlt) {
		Arrow projectile = new Arrow(EntityType.ARROW, world) {
			@Override
			protected void doPostHurtEffects(LivingEntity target) {
				// Bolts and extra damage happen only on the server, one bolt per affected entity
				// for each arrow hit.
				if (!this.level().isClientSide()) {
					// An axis-aligned box grown 20 blocks on every side, so it spans about 40
					// blocks plus the target's width, and its corners reach beyond 20 blocks.
					AABB area = target.getBoundingBox().inflate(20.0);
					// Only the shooter is excluded, so the struck target is in the list and gets a
					// bolt and the extra damage too.
					List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, area, e -> e != player);

					for (LivingEntity nearby : entities) {
						// 在每个生物处召唤闪电
						LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(this.level(), EntitySpawnReason.TRIGGERED);
						// If create returns null, that entity gets no bolt but still takes the
						// damage below.
						if (bolt != null) {
							bolt.setPos(nearby.getX(), nearby.getY(), nearby.getZ());
							this.level().addFreshEntity(bolt);
						}
						// 额外造成50点雷击伤害
						nearby.hurt(this.level().damageSources().lightningBolt(), 50.0F);

						// 闪光粒子
						if (this.level() instanceof ServerLevel serverLevel) {
							// Two flash particles one block above each entity, sent from the
							// server to nearby clients.
							serverLevel.sendParticles(ParticleTypes.FLASH, nearby.getX(), nearby.getY() + 1.0, nearby.getZ(), 2, 0.1, 0.1, 0.1, 0.0);
						}
					}
				}

				// 突破任何无敌帧
				target.invulnerableTime = 0;

				// Clearing invulnerableTime above lets several arrows from one volley damage the
				// same target in quick succession; burst arrows are then discarded.
				if (isUlt) {
					this.discard();
				}
			}

			@Override
			public void tick() {
				// Movement runs first; the arrow also exists on the client, which is where the
				// particles below are spawned.
				super.tick();
				// 客户端每2tick生成电火花与发光粒子
				if (this.level().isClientSide() && this.tickCount % 2 == 0) {
					this.level().addParticle(ParticleTypes.ELECTRIC_SPARK, this.getX(), this.getY(), this.getZ(), 0, 0.1, 0);
					this.level().addParticle(ParticleTypes.GLOW, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
				}

				// Removed on landing or after 100 ticks, about 5 seconds.
				if (this.onGround() || this.tickCount > 100) {
					this.discard();
				}
			}
		};

		projectile.setPos(player.getX(), player.getY() + player.getEyeHeight() - 0.1, player.getZ());
		projectile.setOwner(player);
		projectile.setBaseDamage(damage);
		projectile.setCritArrow(true);
		// Velocity comes from the shooter's rotation plus the offsets, with inaccuracy 0.01.
		projectile.shootFromRotation(player, player.getXRot() + pitchOff, player.getYRot() + yawOff, 0.0F, velocity, 0.01F);

		world.addFreshEntity(projectile);
	}

	private ItemStack findAmmo(Player player) {
		// Checks the hands first, then returns the first inventory slot holding plain arrows; it
		// returns the live stack so shrinking it spends real ammo, and an empty stack means none.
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
