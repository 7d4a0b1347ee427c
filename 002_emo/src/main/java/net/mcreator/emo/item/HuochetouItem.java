/*
 * Defines a one-per-stack glasses item whose right-click cycles a mode stored under glass_mode in
 * the stack's custom data, and whose displayed name reflects that mode. The nested server-side
 * handlers do the work: right-click advances the mode, and each player tick applies the mode of
 * the held glasses. Mode 1 charges forward, smashing logs and flinging creatures. Mode 2 drops the
 * whole server's tick rate to 4. Because the tick rate is shared by everyone, the tick-handler
 * restores and the switch to mode 0 first ask bulletTimeHeld whether any player still holds mode
 * 2.
 */
package net.mcreator.emo.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Limited to one per stack because the mode and cooldown live in the stack's custom data, which
 * every item in a stack would share.
 */
public class HuochetouItem extends Item {

    public HuochetouItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public Component getName(ItemStack stack) {
        // 读取自定义数据中的模式
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // Mode falls back to 0 when the stack has no custom data or no glass_mode key.
        int mode = 0;
        if (customData != null) {
            CompoundTag tag = customData.copyTag();
            // 读取Tag使用Optional
            mode = tag.getInt("glass_mode").orElse(0);
        }

        // Any mode other than 1 or 2 keeps this gray inactive label.
        String modeName = "【未激活】";
        ChatFormatting color = ChatFormatting.GRAY;
        if (mode == 1) {
            modeName = "【狂暴冲撞】";
            color = ChatFormatting.GOLD;
        }
        if (mode == 2) {
            modeName = "【子弹时间】";
            color = ChatFormatting.AQUA;
        }
        return Component.literal("开拓者眼镜 " + modeName).withStyle(color);
    }

    @EventBusSubscriber(modid = "emo")
    public static class HuochetouEvents {

        @SubscribeEvent
        public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
            Player player = event.getEntity();
            Level world = event.getLevel();
            ItemStack stack = event.getItemStack();

            if (!(stack.getItem() instanceof HuochetouItem)) return;
            // Only the server changes the mode, writes the stack and sends the messages.
            if (world.isClientSide()) return;

            // 读取并切换模式
            CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
            // copyTag hands back a copy, so the edited tag has to be merged back into the stack
            // below or the change is lost.
            CompoundTag tag = customData != null ? customData.copyTag() : new CompoundTag();
            int mode = tag.getInt("glass_mode").orElse(0);

            // Cycles 0 to 1 to 2 and back; for example, mode 2 gives (2 + 1) % 3 = 0.
            mode = (mode + 1) % 3;
            tag.putInt("glass_mode", mode);
            // 写回自定义数据
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.merge(tag));

            // Leaving mode 2 restores the normal 20 ticks per second at once, unless another player
            // holds the glasses in mode 2. Mode 2 lowers the rate from the tick handler, not here.
            if (mode == 0) {
                world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.LEVER_CLICK, SoundSource.PLAYERS, 1.0F, 1.0F);
                player.displayClientMessage(Component.literal("眼镜已关闭").withStyle(ChatFormatting.GRAY), true);
                if (world.getServer() != null && !bulletTimeHeld(world.getServer())) {
                    world.getServer().tickRateManager().setTickRate(20.0F);
                }
            } else if (mode == 1) {
                world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.MINECART_RIDING, SoundSource.PLAYERS, 1.0F, 0.5F);
                player.displayClientMessage(Component.literal("▶ 形态：火车头冲撞 (超快+无情撞碎)").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD), true);
                if (world.getServer() != null) {
                    // Entering mode 1 sets 20 without checking other players; a player still
                    // holding mode 2 sets 4 again on their next tick.
                    world.getServer().tickRateManager().setTickRate(20.0F);
                }
            } else if (mode == 2) {
                world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.UI_BUTTON_CLICK, SoundSource.PLAYERS, 1.0F, 0.5F);
                player.displayClientMessage(Component.literal("▶ 形态：时空晶体 (万物皆慢，唯我独尊)").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD), true);
            }
            // Cancelling stops the normal item-use handling from running after the toggle.
            event.setCanceled(true);
        }

        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            Level world = player.level();

            ItemStack mainHand = player.getMainHandItem();
            ItemStack offHand = player.getOffhandItem();
            ItemStack targetStack = null;

            // The main hand wins when both hands hold glasses; bulletTimeHeld reads the hands in
            // the same order.
            if (mainHand.getItem() instanceof HuochetouItem) targetStack = mainHand;
            else if (offHand.getItem() instanceof HuochetouItem) targetStack = offHand;

            // The tick rate is server-wide, so a player without the glasses in hand puts it back to
            // 20 on their next tick, once no player holds the glasses in mode 2.
            if (targetStack == null) {
                if (!world.isClientSide() && world.getServer() != null) {
                    if (world.getServer().tickRateManager().tickrate() != 20.0F && !bulletTimeHeld(world.getServer())) {
                        world.getServer().tickRateManager().setTickRate(20.0F);
                    }
                }
                return;
            }
            if (world.isClientSide()) return;

            CustomData customData = targetStack.get(DataComponents.CUSTOM_DATA);
            // A pair that was never right-clicked has no custom data and returns here, which also
            // skips the tick-rate restore at the end.
            if (customData == null) return;
            CompoundTag tag = customData.copyTag();
            int mode = tag.getInt("glass_mode").orElse(0);

            if (mode == 1) {
                // The crash cooldown drops by one each tick the glasses are held in mode 1, so 60
                // ticks after a crash the full speed returns.
                int hitTreeCooldown = tag.getInt("hit_tree_cooldown").orElse(0);
                if (hitTreeCooldown > 0) {
                    hitTreeCooldown--;
                    tag.putInt("hit_tree_cooldown", hitTreeCooldown);
                    CustomData.update(DataComponents.CUSTOM_DATA, targetStack, t -> t.merge(tag));
                }

                // The effects last only 5 ticks and are renewed every tick, so they end soon after
                // the glasses leave the hand. Amplifier 11 or 24 gives Speed level 12 or 25, with
                // particles and icon hidden.
                int speedLevel = (hitTreeCooldown > 0) ? 11 : 24;
                player.addEffect(new MobEffectInstance(MobEffects.SPEED, 5, speedLevel, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 5, 0, false, false, false));

                Vec3 movement = player.getDeltaMovement();
                // Counts as moving when horizontal speed exceeds about 0.141 blocks per tick,
                // because the squared value must pass 0.02.
                boolean isMoving = (movement.x * movement.x + movement.z * movement.z) > 0.02;
                if (isMoving) {
                    double lookX = player.getLookAngle().x;
                    double lookZ = player.getLookAngle().z;
                    // Scan reach follows speed. At 1.6 blocks per tick, currentSpeed is 3.2 and
                    // the reach is 4.7. Standing slow gives 1.0 and 2.5, and the reach never
                    // passes 12.
                    double currentSpeed = Math.max(1.0, player.getDeltaMovement().horizontalDistance() * 2.0);
                    double scanDistance = Math.min(12.0, currentSpeed + 1.5);

                    boolean hitTree = false;
                    // Steps of 0.4 blocks along the horizontal look direction, checking feet
                    // height and two blocks above. The look vector's horizontal part shrinks as
                    // the player looks up or down, which shortens the real reach.
                    for (double d = 0.4; d <= scanDistance; d += 0.4) {
                        BlockPos frontPos = BlockPos.containing(player.getX() + lookX * d, player.getY(), player.getZ() + lookZ * d);
                        for (int yOffset = 0; yOffset <= 2; yOffset++) {
                            BlockPos checkPos = frontPos.above(yOffset);
                            BlockState state = world.getBlockState(checkPos);
                            // 撞碎前方的原木
                            if (state.is(BlockTags.LOGS)) {
                                world.destroyBlock(checkPos, true, player);
                                hitTree = true;
                            }
                        }
                    }

                    // Any number of logs broken in one tick costs a single 10-point hit.
                    if (hitTree) {
                        // 撞树反噬伤害
                        player.hurt(world.damageSources().thorns(player), 10.0F);
                        // The local hitTreeCooldown is not updated here, so this tick still uses
                        // the pre-crash speed multiplier; the slower 0.7 starts next tick.
                        tag.putInt("hit_tree_cooldown", 60);
                        CustomData.update(DataComponents.CUSTOM_DATA, targetStack, t -> t.merge(tag));
                        world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ZOMBIE_ATTACK_IRON_DOOR, SoundSource.PLAYERS, 1.5F, 0.5F);
                        player.displayClientMessage(Component.literal("💥 你猛烈地撞在了树上！受到了反噬伤害且速度大减！").withStyle(ChatFormatting.RED, ChatFormatting.BOLD), true);
                    }

                    // Horizontal velocity is set straight from the look direction, 1.6 or 0.7
                    // blocks per tick, rather than added to the current motion.
                    double speedMultiplier = (hitTreeCooldown > 0) ? 0.7 : 1.6;

                    // The climb probe sits 0.8 blocks ahead. Logs are left out of the probe
                    // because the scan above smashes them instead.
                    BlockPos climbCheckPos = BlockPos.containing(player.getX() + lookX * 0.8, player.getY(), player.getZ() + lookZ * 0.8);
                    // 前方有非原木方块且上方可通过时向上攀爬
                    boolean hasBlock1 = !world.getBlockState(climbCheckPos).isAir() && !world.getBlockState(climbCheckPos).is(BlockTags.LOGS);
                    boolean hasBlock2 = !world.getBlockState(climbCheckPos.above()).isAir() && !world.getBlockState(climbCheckPos.above()).is(BlockTags.LOGS);
                    boolean hasBlock3 = !world.getBlockState(climbCheckPos.above(2)).isAir() && !world.getBlockState(climbCheckPos.above(2)).is(BlockTags.LOGS);
                    boolean canPass = world.getBlockState(climbCheckPos.above(3)).isAir();

                    // Climbing needs a solid non-log block within three blocks high, air at the
                    // fourth, and the player pressing against a wall. It then sets an upward speed
                    // of 0.65 and keeps the horizontal motion.
                    if ((hasBlock1 || hasBlock2 || hasBlock3) && canPass && player.horizontalCollision) {
                        player.setDeltaMovement(player.getDeltaMovement().x, 0.65, player.getDeltaMovement().z);
                    } else {
                        player.setDeltaMovement(lookX * speedMultiplier, player.getDeltaMovement().y, lookZ * speedMultiplier);
                    }

                    // The hit zone is the player's box widened 3.5 sideways and 1.5 vertically,
                    // then stretched along the look direction by the scan reach.
                    AABB interceptBox = player.getBoundingBox().inflate(3.5, 1.5, 3.5).expandTowards(lookX * scanDistance, 0, lookZ * scanDistance);
                    List<LivingEntity> targets = world.getEntitiesOfClass(LivingEntity.class, interceptBox);
                    for (LivingEntity victim : targets) {
                        if (victim != player) {
                            // Every living entity in the zone except the wearer takes 80 damage as
                            // the player's melee hit. It is then thrown 5 blocks per tick forward
                            // and 1.5 up, on every tick it stays in range.
                            victim.hurt(world.damageSources().mobAttack(player), 80.0F);
                            victim.setDeltaMovement(lookX * 5.0, 1.5, lookZ * 5.0);
                            world.playSound(null, victim.getX(), victim.getY(), victim.getZ(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1.0F, 1.2F);
                            world.playSound(null, victim.getX(), victim.getY(), victim.getZ(), SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.PLAYERS, 0.8F, 0.8F);
                        }
                    }
                }
            }

            if (mode == 2) {
                if (world.getServer() != null) {
                    // 降低服务器TPS实现子弹时间
                    world.getServer().tickRateManager().setTickRate(4.0F);
                    player.addEffect(new MobEffectInstance(MobEffects.SPEED, 5, 48, false, false, false));
                    player.addEffect(new MobEffectInstance(MobEffects.HASTE, 5, 20, false, false, false));
                    // Moving faster than 0.1 blocks per tick horizontally gets multiplied by 1.4
                    // on top of Speed level 49 and Haste level 21.
                    if (player.getDeltaMovement().horizontalDistanceSqr() > 0.01) {
                        player.setDeltaMovement(player.getDeltaMovement().multiply(1.4, 1.0, 1.4));
                    }
                }
            } else {
                // Restores 20 only if the rate was changed and no player anywhere holds the
                // glasses in mode 2.
                if (world.getServer() != null && world.getServer().tickRateManager().tickrate() != 20.0F && !bulletTimeHeld(world.getServer())) {
                    world.getServer().tickRateManager().setTickRate(20.0F);
                }
            }
        }

        // Whether any player holds the glasses in mode 2, read from the same hand as onPlayerTick.
        private static boolean bulletTimeHeld(MinecraftServer server) {
            // Walks the whole player list, so it runs once per online player on every restore
            // check.
            for (Player other : server.getPlayerList().getPlayers()) {
                ItemStack held = other.getMainHandItem().getItem() instanceof HuochetouItem ? other.getMainHandItem() : other.getOffhandItem();
                if (held.getItem() instanceof HuochetouItem && held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("glass_mode").orElse(0) == 2) return true;
            }
            return false;
        }
    }
}
