/*
 * Implements a bow-like item that fires arrows automatically while the use button is held. use
 * starts the hold only in creative or when an arrow can be found. onUseTick fires every second
 * tick after a short wind-up, and outside creative each shot spends one arrow and one durability
 * point. Each shot may also raise a rank from 0 to 3 in the stack's custom data, which speeds up,
 * tightens and strengthens later shots.
 */
package net.mcreator.emo.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class JiqiangItem extends Item {
    public JiqiangItem(Item.Properties properties) {
        // Outside creative every shot costs one point, so a new item fires at most 1000 arrows.
        super(properties.durability(1000)); // 机枪弓基础耐久
    }

    // 使用动画：拉弓
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
        return ItemUseAnimation.BOW;
    }

    // 使用时长：最大限制（无时间限制，松手即停）
    @Override
    public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
        // The long duration keeps the hold going until the player releases, and onUseTick measures
        // elapsed ticks against this value.
        return 72000;
    }

    // 右键触发（仅按下右键生效）
    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        boolean isInf = entity.getAbilities().instabuild;
        ItemStack ammoStack = this.findAmmo(entity);
        if (isInf || !ammoStack.isEmpty()) { // 有箭/无限箭时开始拉弓
            entity.startUsingItem(hand);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    // 使用中持续逻辑：自动射击、等级成长
    @Override
    public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
        if (!world.isClientSide() && entity instanceof ServerPlayer player) {
            // count starts at 72000 and falls each tick, so chargeTime is the number of ticks
            // held. The first shot comes at 6, since 5 is odd, then at 8, 10 and so on.
            int chargeTime = getUseDuration(itemstack, entity) - count;
            if (chargeTime < 5) {
                return;
            }
            // 每2刻发射一次
            if (chargeTime % 2 == 0) {
                // 读取当前等级
                CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                CompoundTag tag = customData.copyTag();
                // Strips every non-digit character from the stored tag's text form before parsing
                // it, giving 0 when no rank is stored.
                int currentRank = tag.contains("rank") ?
                        (int) Double.parseDouble(tag.get("rank").toString().replaceAll("[^0-9]", "")) : 0;
                // 获取弹药
                ItemStack ammoStack = findAmmo(player);
                // Ammo is searched again for each shot, so the hold stops on the first shot with
                // no arrow left outside creative.
                if (!player.getAbilities().instabuild && ammoStack.isEmpty()) {
                    player.stopUsingItem();
                    return;
                }
                // In creative without arrows, a plain new arrow is fired.
                ItemStack projectileStack = ammoStack.isEmpty() ? new ItemStack(Items.ARROW) : ammoStack;
                // 创建箭矢，命中后清除无敌时间以便连续伤害
                Arrow projectile = new Arrow(world, player, projectileStack, itemstack) {
                    @Override
                    protected void doPostHurtEffects(LivingEntity target) {
                        super.doPostHurtEffects(target);
                        // Clearing the hit cooldown lets the next arrow, two ticks later, damage
                        // the same target again.
                        target.invulnerableTime = 0;
                        target.hurtTime = 0;
                    }
                };
                // A creative shot spends no arrow, so its arrow can be picked up only in creative.
                if (player.getAbilities().instabuild) projectile.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                // 发射参数：随等级提升（0-3级）
                float velocity = 3.0F + currentRank * 0.2F;
                float inaccuracy = 2.0F - currentRank * 0.3F;
                projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, velocity, inaccuracy);
                projectile.setBaseDamage(2.0 + currentRank); // 随等级增加伤害
                world.addFreshEntity(projectile);
                // 未满3级时每次射击有 1% 概率升级
                if (currentRank < 3 && Math.random() < 0.01) {
                    currentRank++;
                    tag.putInt("rank", currentRank);
                    // The edited copy replaces the whole custom data and still carries every
                    // earlier key, since it was copied from it.
                    itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                    player.displayClientMessage(Component.literal("§6§l机枪弓升级！当前军衔: " + currentRank), true);
                }
                // 消耗弹药与耐久
                if (!player.getAbilities().instabuild) {
                    // ammoStack is the inventory's own stack, so shrinking it removes the arrow
                    // from the hand or slot it was found in.
                    ammoStack.shrink(1);
                    itemstack.hurtAndBreak(1, (ServerLevel) world, player, item -> {});
                }
                // 发射音效
                world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 0.8F, 1.2F);
            }
        }
    }

    // 松开右键：停止射击
    @Override
    public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int time) {
        // Releasing ends the use, which stops onUseTick and therefore the shooting.
        return true;
    }

    // 查找弹药：先找手持的箭，再搜索背包
    private ItemStack findAmmo(Player player) {
        // 使用原版方法，直接传入 Predicate 过滤器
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
