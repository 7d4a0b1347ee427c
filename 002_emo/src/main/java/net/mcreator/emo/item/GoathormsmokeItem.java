/*
 * Makes a horn-like smoking item that takes 35 ticks to use and counts its uses in the stack's
 * custom data under "smoke_uses". Uses 1 to 9 build up absorption and stack growing debuffs on the
 * user. The 10th clears absorption, applies strong debuffs and turns the item into a plain goat
 * horn. Every finished use also sprays smoke ahead of the user and poisons, slows and damages all
 * living things in a 12-block cube. Right-clicking while holding 20 or more absorption kills the
 * user instead of starting the use.
 */
package net.mcreator.emo.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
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

public class GoathormsmokeItem extends Item {
	public GoathormsmokeItem(Item.Properties properties) {
		super(properties.stacksTo(1));
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
		return ItemUseAnimation.TOOT_HORN;
	}

	/**
	 * 35 ticks of horn-tooting animation before finishUsingItem runs.
	 */
	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		return 35;
	}

	/**
	 * Reads the counter by turning the tag to text, stripping every non-digit and parsing what is
	 * left. A missing key makes get return null, so toString throws; an empty digit string makes
	 * parseInt throw. Both are caught and give 0, as does a stack with no custom data.
	 */
	private int getSmokeUses(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data != null) {
			try {
				String raw = data.copyTag().get("smoke_uses").toString();
				return Integer.parseInt(raw.replaceAll("[^0-9]", ""));
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// Checked before use starts. Each use adds 2 absorption, so starting from 0 the ninth use
		// leaves 18 and this check needs extra absorption from some other source.
		if (entity.getAbsorptionAmount() >= 20.0F) {
			if (!world.isClientSide()) {
				// 1. 1000点伤害瞬间秒杀
				entity.hurt(world.damageSources().magic(), 1000.0F);
				entity.displayClientMessage(
						net.minecraft.network.chat.Component.literal("尼古丁过载致死！").withStyle(net.minecraft.ChatFormatting.DARK_RED),
						true);
			}
			// FAIL on both sides keeps the use from starting even after a fatal hit.
			return InteractionResult.FAIL; // 拦截右键，不开始使用
		}

		entity.startUsingItem(hand);
		return InteractionResult.SUCCESS;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		if (!world.isClientSide() && world instanceof ServerLevel serverLevel) {
			int currentUses = getSmokeUses(itemstack);
			int nextUses = currentUses + 1;
			// The new count is written to the stack before the effects, so it is saved even though
			// a 10th use returns a different stack.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putInt("smoke_uses", nextUses));

			if (nextUses < 10) {
				// --- 【上瘾阶段：第 1 - 9 次】 ---
				float currentAbsorb = entity.getAbsorptionAmount();
				entity.addEffect(
						new MobEffectInstance(MobEffects.ABSORPTION, 600, (int) ((currentAbsorb + 2F) / 4F), false, false));
				entity.setAbsorptionAmount(currentAbsorb + 2F);
				entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 200, 0));
				entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));

				// 第 8 次开始恶心，第 9 次加入剧毒
				if (nextUses == 8) {
					entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 600, 0));
				}
				if (nextUses >= 9) {
					entity.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
					if (nextUses == 9)
						entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 600, 0));
				}
			} else {
				// --- 【中毒阶段：第 10 次】 ---
				entity.setAbsorptionAmount(0);
				entity.addEffect(new MobEffectInstance(MobEffects.POISON, 1200, 1));
				entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 1200, 0));
				entity.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 1200, 2));
				entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 600, 0));
				if (entity instanceof Player p) {
					p.displayClientMessage(
							net.minecraft.network.chat.Component.literal("号角已毁，毒素全面侵入骨髓！")
									.withStyle(net.minecraft.ChatFormatting.RED),
							true);
				}
			}

			// --- 【使用次数提示】 ---
			if (entity instanceof Player p && nextUses < 10) {
				p.displayClientMessage(
						net.minecraft.network.chat.Component.literal("烟枪使用次数: " + nextUses + "/10")
								.withStyle(net.minecraft.ChatFormatting.GOLD),
						true);
			}

			// --- 【特效：前方喷射】 ---
			Vec3 look = entity.getLookAngle();
			double px = entity.getX() + look.x * 0.8;
			// The smoke origin is 0.8 blocks ahead along the look vector, measured from the feet
			// X/Z and from 0.2 below eye height.
			double py = entity.getEyeY() - 0.2 + look.y * 0.8;
			double pz = entity.getZ() + look.z * 0.8;

			world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.LAVA_EXTINGUISH,
					SoundSource.PLAYERS, 1.0F, 0.4F);

			// 烟雾极大扩散
			serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, px, py, pz, 180, 1.5, 1.2, 1.5, 0.1);

			// --- 【核心：范围伤害判定】 ---
			AABB hitBox = new AABB(px - 6, py - 6, pz - 6, px + 6, py + 6, pz + 6);
			// The cube is 12 blocks wide around the smoke point; passing the user to getEntities
			// leaves the user out.
			List<Entity> targets = world.getEntities(entity, hitBox);
			for (Entity t : targets) {
				if (t instanceof LivingEntity lt) {
					lt.hurt(world.damageSources().magic(), 7.0F);
					lt.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
					lt.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 400, 2));
				}
			}

			// --- 【达成第 10 次：破损销毁并转化为羊角】 ---
			if (nextUses >= 10) {
				// The returned stack replaces the one being used, so the item becomes a goat horn
				// at 10 uses.
				return new ItemStack(Items.GOAT_HORN);
			}
		}
		return itemstack;
	}
}
