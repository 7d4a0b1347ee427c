/*
 * Makes a bow-style fire weapon that shoots arrows it builds itself and keeps "rank" and
 * "ultEndTime" in the stack's custom data. Each right-click has a 10% chance to start a 60-tick
 * burst, during which held use fires spreads of six fast, discarding fire arrows every second
 * tick. Otherwise, after 20 ticks of holding, it fires 1 + rank arrows for one arrow of ammo and
 * ends the use. Ending a use after a burst was triggered raises rank by one, up to 5. Custom data
 * is always copied, changed and written back with set, because copyTag hands back a separate tag.
 */
package net.mcreator.emo.item;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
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

public class Gong1Item extends Item {
    public Gong1Item(Item.Properties properties) {
        super(properties.durability(1000));
    }

    @Override
    public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(itemstack, context, display, tooltip, flag);
        CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        // A missing rank reads as 0, so new stacks show rank 0.
        int rank = tag.getInt("rank").orElse(0); // 默认为 0

        tooltip.accept(Component.literal("§6§l【南明离火 · 焚天】"));
        tooltip.accept(Component.literal("§e🔥 命中开启 §c§l烈焰审判 §e，无视受击无敌帧并燃爆5秒"));
        tooltip.accept(Component.literal("§6当前火线军衔: " + rank));
    }



    @Override
    public ItemUseAnimation getUseAnimation(ItemStack itemstack) {
        return ItemUseAnimation.BOW;
    }

    @Override
    public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
        // 72000 ticks works as "hold until released", as with the vanilla bow; onUseTick fires the
        // shot well before that.
        return 72000;
    }

    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.getItemInHand(hand);
        if (!world.isClientSide) {
            CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();
            long currentTime = world.getGameTime();

            if (Math.random() < 0.1) {
                // The burst window is stored as an absolute game time, 60 ticks from now. A second
                // proc during a burst moves the end time forward.
                tag.putLong("ultEndTime", currentTime + 60L);
                entity.displayClientMessage(Component.literal("§6§l§n[烈焰觉醒] 焚尽一切吧！"), true);
                world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            // The tag is written back even when nothing changed; changes to the copied tag only
            // last once set.
            itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
        entity.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void onUseTick(Level world, LivingEntity entity, ItemStack itemstack, int count) {
        if (!(entity instanceof Player player)) return;
        if (!world.isClientSide) {
            CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();
            long currentTime = world.getGameTime();
            long ultEndTime = tag.getLong("ultEndTime").orElse(0L);

            if (currentTime < ultEndTime) {
                // Example: a 60-tick burst held the whole way fires on 30 even ticks, so 180
                // arrows, with yaw spread of plus or minus 17.5 degrees and pitch spread of plus
                // or minus 7.5 degrees. No ammo is used.
                if (currentTime % 2 == 0) {
                    for (int i = 0; i < 6; i++) {
                        shootFireArrow(player, world, (world.random.nextFloat() - 0.5f) * 35, (world.random.nextFloat() - 0.5f) * 15, 4.0f, 6.0, true);
                    }
                    world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GHAST_SHOOT, SoundSource.PLAYERS, 0.5f, 1.2f);
                }
                // Returning here blocks the normal charged shot for the whole burst.
                return;
            }

            // count counts down from 72000, so chargeTime is the number of ticks the item has been
            // held; 20 ticks triggers the shot on its own.
            int chargeTime = this.getUseDuration(itemstack, entity) - count;
            if (chargeTime >= 20) {
                ItemStack ammoStack = findAmmo(player);
                if (player.getAbilities().instabuild || !ammoStack.isEmpty()) {
                    int currentRank = tag.getInt("rank").orElse(0);
                    // Rank is capped at 5 in releaseUsing, so a volley has 1 to 6 arrows, yet each
                    // volley uses one arrow.
                    int bulletCount = 1 + currentRank;

                    for (int i = 0; i < bulletCount; i++) {
                        shootFireArrow(player, world, (world.random.nextFloat() - 0.5f) * 0.4f, (world.random.nextFloat() - 0.5f) * 0.4f, 3.8f, 5.0, false);
                    }

                    world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0f, 0.8f);
                    if (!player.getAbilities().instabuild) ammoStack.shrink(1);

                    // Ends the use from the server, which leads to releaseUsing. Example: once a
                    // burst runs out the hold is already past 20 ticks, so the next tick with ammo
                    // fires a volley and the release then raises the rank.
                    player.releaseUsingItem();
                    // Adds a 4-tick cooldown keyed by this item's registry id, which spaces out
                    // repeat volleys.
                    player.getCooldowns().addCooldown(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(this), 4);
                }
            }
        }
    }

    @Override
    public boolean releaseUsing(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
        if (!world.isClientSide && entity instanceof Player player) {
            CustomData customData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag tag = customData.copyTag();
            long ultEndTime = tag.getLong("ultEndTime").orElse(0L);
            // Any non-zero end time counts, whether or not the burst has run out. Releasing early
            // therefore ends the burst, still raises the rank and resets the time to 0.
            if (ultEndTime != 0L) {
                int currentRank = tag.getInt("rank").orElse(0);
                if (currentRank < 5) {
                    tag.putInt("rank", currentRank + 1);
                    player.displayClientMessage(Component.literal("§e§l火线军衔提升！"), false);
                }
                tag.putLong("ultEndTime", 0L);
                itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            }
        }
        return true;
    }

    private void shootFireArrow(Player player, Level world, float yawOff, float pitchOff, float velocity, double damage, boolean isUlt) {
        // Anonymous Arrow subclass so hit effects and lifetime can be changed per shot; isUlt is
        // captured from the enclosing call.
        Arrow projectile = new Arrow(EntityType.ARROW, world) {
            @Override
            protected void doPostHurtEffects(LivingEntity target) {
                super.doPostHurtEffects(target);

                // --- 【核心：每次强制给予 5 秒点燃并重置无敌帧】 ---

                // 1. 强制点燃：100 ticks = 5秒
                // 直接设置而不是累加
                target.setRemainingFireTicks(100);

                // 2. 重置无敌帧
                // 这样每一发箭都能生效
                target.invulnerableTime = 0;

                if (isUlt) {
                    // 大招直接在命中时熔毁普通箭矢
                    this.discard();
                }
            }

            @Override
            public void tick() {
                super.tick();
                // Arrows are removed as soon as they touch the ground or after 60 ticks, so they
                // never stay as pickup items.
                if (this.onGround() || this.tickCount > 60) this.discard();
            }
        };

        projectile.setPos(player.getX(), player.getY() + player.getEyeHeight() - 0.1, player.getZ());
        projectile.setOwner(player);
        // Normal shots pass 5 for 10 base damage; burst arrows pass 6 for 12.
        projectile.setBaseDamage(damage * 2.0); // 伤害翻倍

        // 飞行期间的视觉点火
        projectile.setRemainingFireTicks(100);

        if (isUlt) projectile.setCritArrow(true);
        // Pitch offset goes to the X rotation and yaw offset to the Y rotation. An inaccuracy of
        // 0.02 keeps arrows almost on the set angles, so the spread comes mostly from the random
        // offsets.
        projectile.shootFromRotation(player, player.getXRot() + pitchOff, player.getYRot() + yawOff, 0.0F, velocity, 0.02F);
        world.addFreshEntity(projectile);
    }

    /**
     * Looks in the held slots first through the vanilla helper, filtered to plain arrows, then
     * scans inventory slots in index order. The returned stack is the real one, so shrinking it
     * takes the arrow from the player. With no arrows anywhere it returns the helper's empty
     * stack.
     */
    private ItemStack findAmmo(Player player) {
        ItemStack stack = ProjectileWeaponItem.getHeldProjectile(player, (e) -> e.getItem() == Items.ARROW);
        if (stack.isEmpty()) {
            for (int i = 0; i < player.getInventory().getContainerSize(); ++i) {
                ItemStack teststack = player.getInventory().getItem(i);
                if (!teststack.isEmpty() && teststack.getItem() == Items.ARROW) return teststack;
            }
        }
        return stack;
    }
}
