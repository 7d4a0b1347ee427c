/*
 * Implements a heavy sword whose weight, an integer from 0 to 100 kept in the stack's custom data
 * under the weight key, links blocking, melee damage and a special attack. While weight is below
 * 100, use raises an endless guard, and the static damage listener turns hits taken during that
 * guard into weight: within the first few ticks the hit is cancelled, otherwise it is cut to a
 * fifth. Each melee hit by a player adds extra damage that grows with weight. The hit becomes a
 * downward slam when the player is falling or a horizontal knockback on the ground, and either can
 * gain area damage from the sweeping enchantment. At 100, use empties the weight and sets off six
 * widening shockwave rings, while a per-tick listener shows the weight on the action bar.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "emo")
public class HeavySwordItem extends Item {
    /**
     * Ticks of guard within which a hit counts as perfect; compared with ticks held, so held
     * counts 0 through 5 all qualify.
     */
    private static final int PERFECT_FRAME = 5;
    /**
     * Weight gained per normal and per perfect block; setWeight caps the sum, so 99 plus a perfect
     * block of 3 stores 100.
     */
    private static final int NORMAL_BLOCK_WEIGHT = 1;
    private static final int PERFECT_BLOCK_WEIGHT = 3;
    /**
     * Key in the stack's custom data tag that getWeight and setWeight both read and write.
     */
    private static final String TAG_WEIGHT = "weight";

    public HeavySwordItem(Item.Properties properties) {
        // One per stack with 1800 durability; hurtEnemy spends one point per hit.
        super(properties.stacksTo(1).durability(1800).rarity(Rarity.EPIC));
    }

    /**
     * Tooltip lines use § formatting codes; only the two block weights come from the constants, so
     * the other numbers shown are plain text and must be edited by hand when the code below
     * changes.
     */
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(Component.literal("§7由高密度沉重核心熔铸而成的绝世巨刃。"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§6被动技能 · 质量积攒："));
        tooltip.accept(Component.literal(" §7- 按住右键进行格挡，完美格挡积攒 §e" + PERFECT_BLOCK_WEIGHT + " §7点质量，普通格挡积攒 §e" + NORMAL_BLOCK_WEIGHT + " §7点。"));
        tooltip.accept(Component.literal(" §7- 当前质量每增加 §a10 §7点，攻击伤害提高 §c+1§7。"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§6战斗姿态分流："));
        tooltip.accept(Component.literal(" §e[普通平砍] §7触发 §a2.2倍 §7的强力横向击退与大范围铁砧碎石气浪。"));
        tooltip.accept(Component.literal(" §e[蓄力跳击] §7将目标无情砸入地下 §b1.0格§7，并施加 §d3.5秒 §7的绝对眩晕！"));
        tooltip.accept(Component.literal("        §b- 带有 [横扫之刃] 时：平砍与跳击均可对范围内所有敌人触发群伤轰炸！"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§c§l【右键大招 · 天崩地裂斩】"));
        tooltip.accept(Component.literal(" §7- 当质量达到 §6100 §7时，右键地面释放毁天灭地的多层震荡波！"));
    }

    /**
     * BLOCK animation shows the raised guard while use is held.
     */
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.BLOCK; }

    /**
     * Keeps use running until release; onDamage subtracts the remaining ticks from the same 72000
     * to count ticks held, so both numbers must change together.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        int weight = getWeight(stack);
        // setWeight clamps weight to 100, so this branch runs only at exactly 100.
        if (weight >= 100) {
            // Weight is emptied before any ring is scheduled, so the rings never read it, and a
            // use straight after raises the guard instead.
            setWeight(stack, 0);
            // The server's message reaches the client, so the client adds none of its own.
            if (!level.isClientSide()) player.displayClientMessage(Component.literal("§6§l【重剑终结·天崩地裂斩】"), false);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 2.0F, 0.5F);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 1.2F, 0.4F);

            // Only the server schedules the shockwave rings.
            if (level instanceof ServerLevel serverLevel) {
                // Six rings, each 4 blocks wider and dealing 5 less damage than the last: ring 1
                // has radius 4 and 40 damage, ring 6 has radius 24 and 15 damage.
                for (int layer = 1; layer <= 6; layer++) {
                    double radius = layer * 4.0;
                    float damageFactor = 45.0F - (layer * 5.0F);
                    // Copy of the loop counter, since the lambda can only capture an effectively
                    // final variable.
                    int currentLayer = layer;

                    // Each shockwave ring fires 120 ms after the previous one, back on the server thread
                    new Thread(() -> {
                        try {
                            // Delay grows with the ring number: ring 1 waits 0 ms, ring 6 waits
                            // 600 ms.
                            Thread.sleep((currentLayer - 1) * 120);
                            // The level work is queued on the server executor, so block, particle
                            // and entity changes run on the server thread and not on this sleeping
                            // thread.
                            serverLevel.getServer().execute(() -> {
                                // Pitch drops 0.03 per ring, from 0.57 to 0.42; the player's
                                // position is read when the ring fires, so rings centre on where
                                // the player is then.
                                serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.MACE_SMASH_GROUND_HEAVY, SoundSource.PLAYERS, 1.5F, 0.6F - (currentLayer * 0.03F));
                                serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 1.0F, 0.5F);

                                // The angle between sample points shrinks as the ring widens,
                                // never below 6 degrees: radius 4 gives 40 degrees and 9 points,
                                // radius 12 gives 13 degrees and 28 points, radius 24 gives 6
                                // degrees and 60 points.
                                int step = Math.max(6, (int) (160.0 / radius));
                                for (int i = 0; i < 360; i += step) {
                                    double rad = Math.toRadians(i);
                                    double px = player.getX() + Math.cos(rad) * radius;
                                    double pz = player.getZ() + Math.sin(rad) * radius;

                                    // WORLD_SURFACE gives the space above the highest non-air
                                    // block in that column, so below() lands on that top block.
                                    BlockPos surfacePos = serverLevel.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, BlockPos.containing(px, player.getY(), pz)).below();
                                    BlockState state = serverLevel.getBlockState(surfacePos);
                                    double particleY = surfacePos.getY() + 0.2;

                                    // Block particles need a real block state; the poof is sent
                                    // even over air.
                                    if (!state.isAir()) {
                                        BlockParticleOption blockParticle = new BlockParticleOption(ParticleTypes.BLOCK, state);
                                        serverLevel.sendParticles(blockParticle, px, particleY, pz, 12, 0.2, 0.2, 0.2, 0.2);
                                    }
                                    serverLevel.sendParticles(ParticleTypes.POOF, px, particleY, pz, 2, 0.1, 0.2, 0.1, 0.05);

                                    // Only non-air, non-fluid, non-bedrock top blocks are lifted;
                                    // water, lava and waterlogged blocks have a fluid state and
                                    // stay. Flag 3 both updates neighbours and sends the change to
                                    // clients.
                                    if (!state.isAir() && state.getFluidState().isEmpty() && state.getBlock() != Blocks.BEDROCK) {
                                        serverLevel.setBlock(surfacePos, Blocks.AIR.defaultBlockState(), 3);
                                        // The removed block comes back as a falling entity one
                                        // block higher; the null check covers no entity being
                                        // returned.
                                        FallingBlockEntity fallingBlock = FallingBlockEntity.fall(serverLevel, surfacePos.above(), state);
                                        if (fallingBlock != null) {
                                            // With dropItem off, a falling block that cannot land
                                            // does not drop as an item.
                                            fallingBlock.dropItem = false;
                                            // Horizontal push is the offset from the player times
                                            // 0.02, so it points outward and grows with the ring:
                                            // 0.08 on ring 1, 0.48 on ring 6. Upward speed is 0.5
                                            // to 0.65.
                                            fallingBlock.setDeltaMovement(new Vec3((px - player.getX()) * 0.02, 0.5 + Math.random() * 0.15, (pz - player.getZ()) * 0.02));
                                        }
                                    }
                                }

                                // Nine sonic boom bursts per ring, one every 40 degrees, half a
                                // block above the player's feet whatever the terrain.
                                for (int k = 0; k < 360; k += 40) {
                                    double rad = Math.toRadians(k);
                                    double px = player.getX() + Math.cos(rad) * radius;
                                    double pz = player.getZ() + Math.sin(rad) * radius;
                                    serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, px, player.getY() + 0.5, pz, 1, 0.0, 0.0, 0.0, 0.0);
                                }

                                // The inflated box only narrows the search; the band test below
                                // picks the targets.
                                List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(radius));
                                for (LivingEntity enemy : targets) {
                                    if (enemy == player) continue;
                                    double dist = enemy.distanceToSqr(player);
                                    // Squared distances avoid a square root and include height
                                    // difference. The band runs from radius minus 4 to radius, so
                                    // ring 2 hits entities 4 to 8 blocks away; one exactly 4
                                    // blocks away matches rings 1 and 2.
                                    if (dist >= (radius - 4.0) * (radius - 4.0) && dist <= (radius * radius)) {
                                        // Any living entity in the band other than the user is
                                        // hit; there is no ally check here.
                                        enemy.hurt(player.damageSources().playerAttack(player), damageFactor);
                                        // Slowness amplifier 3 is level IV, for 140 ticks, which
                                        // is 7 seconds.
                                        enemy.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 140, 3));
                                        // Launch is 1.1 upward plus 0.08 times the horizontal
                                        // offset: an enemy 10 blocks east moves 0.8 east.
                                        enemy.setDeltaMovement(new Vec3((enemy.getX() - player.getX()) * 0.08, 1.1, (enemy.getZ() - player.getZ()) * 0.08));
                                    }
                                }
                            });
                        } catch (InterruptedException e) { e.printStackTrace(); }
                    }).start();
                }
            }
            return InteractionResult.SUCCESS;
        }
        // Below 100 weight, use raises the guard that onDamage detects through isUsingItem.
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    /**
     * Doing nothing and returning true simply ends the guard when use is released.
     */
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return true; }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers get none of the effects below and cost no durability in this
        // method.
        if (!(attacker instanceof Player player)) {
            return;
        }

        Level level = attacker.level();
        int weight = getWeight(stack);
        // Float division makes the bonus grow in tenths: weight 35 gives 15.5, weight 100 gives
        // 22. This hit is separate from the swing's own damage.
        float baseDmg = 12.0F + weight / 10.0F;
        target.hurt(target.damageSources().playerAttack(player), baseDmg);

        // Jump attack means a positive fall distance, or being airborne and moving down faster
        // than 0.05 per tick; a player still rising with no fall distance takes the ground branch.
        boolean isJumpAttack = player.fallDistance > 0.0 || (!player.onGround() && player.getDeltaMovement().y < -0.05);

        // 检测横扫之刃等级
        int sweepingLevel = EnchantmentHelper.getEnchantmentLevel(
            level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SWEEPING_EDGE),
            attacker
        );
        // Sweep fraction is 0.35 plus 0.15 per level: level 3 gives 0.8, so a base of 15.5 becomes
        // 12.4. It is used only when the level is above 0.
        float sweepingDamage = baseDmg * (0.35F + sweepingLevel * 0.15F);

        if (isJumpAttack) {
            // The target drops one block and is driven down at 3.5; hurtMarked makes the server
            // send the new motion to clients.
            target.teleportTo(target.getX(), target.getY() - 1.0, target.getZ());
            target.setDeltaMovement(new Vec3(0, -3.5, 0));
            target.hurtMarked = true;

            // Both effects last 70 ticks, which is 3.5 seconds. Slowness uses amplifier 255 and
            // mining fatigue 4 is level V; the final false hides their particles.
            target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 70, 255, false, false));
            target.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 70, 4, false, false));

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, target.getX(), target.getY() + 1.2, target.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
                serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, target.getX(), target.getY() + 1.2, target.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
                // Debris particles take the block state two below the target's lowered position.
                BlockParticleOption blockParticle = new BlockParticleOption(ParticleTypes.BLOCK, serverLevel.getBlockState(target.blockPosition().below(2)));
                serverLevel.sendParticles(blockParticle, target.getX(), target.getY() + 0.5, target.getZ(), 45, 0.4, 0.4, 0.4, 0.3);
                serverLevel.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + 1.5, target.getZ(), 25, 0.3, 0.2, 0.3, 0.4);
            }
            level.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.MACE_SMASH_GROUND_HEAVY, SoundSource.PLAYERS, 1.6F, 0.5F);

            // 空中横扫群伤
            if (sweepingLevel > 0) {
                // The box reaches 4 blocks sideways and 2 vertically around the struck target; the
                // attacker, the target and the attacker's allies are skipped.
                List<LivingEntity> sweepTargets = level.getEntitiesOfClass(
                    LivingEntity.class,
                    target.getBoundingBox().inflate(4.0, 2.0, 4.0)
                );
                for (LivingEntity nearbyEnemy : sweepTargets) {
                    if (nearbyEnemy != attacker && nearbyEnemy != target && !attacker.isAlliedTo(nearbyEnemy)) {
                        nearbyEnemy.hurt(nearbyEnemy.damageSources().playerAttack(player), sweepingDamage);
                        // Each enemy is flung away from the target at 0.4 times its offset, so one
                        // 3 blocks east moves 1.2 east and 0.4 up.
                        nearbyEnemy.setDeltaMovement(new Vec3(
                            (nearbyEnemy.getX() - target.getX()) * 0.4,
                            0.4,
                            (nearbyEnemy.getZ() - target.getZ()) * 0.4
                        ));
                        nearbyEnemy.hurtMarked = true;
                    }
                }
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(), target.getY() + 0.5, target.getZ(), 4, 0.6, 0.2, 0.6, 0.0);
                }
                // false sends this to chat and not the action bar, naming which branch ran.
                player.displayClientMessage(Component.literal("§2[重剑跳击] 触发横扫重锤群伤爆震！"), false);
            } else {
                player.displayClientMessage(Component.literal("§2[重剑跳击] 触发重锤砸地眩晕！"), false);
            }
        } else {
            // Direction from attacker to target, normalised below: dx 3 and dz 4 give distance 5
            // and velocity (1.32, 0.7, 1.76).
            double dx = target.getX() - attacker.getX();
            double dz = target.getZ() - attacker.getZ();
            double distance = Math.sqrt(dx * dx + dz * dz);
            // When both stand at the same x and z, distance is 0 and knockback is skipped, which
            // avoids dividing by zero.
            if (distance > 0.0) {
                target.setDeltaMovement(new Vec3((dx / distance) * 2.2, 0.7, (dz / distance) * 2.2));
                target.hurtMarked = true;
            }

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.EXPLOSION, target.getX(), target.getY() + 1.0, target.getZ(), 1, 0.1, 0.1, 0.1, 0.05);
                serverLevel.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + 1.0, target.getZ(), 35, 0.4, 0.4, 0.4, 0.4);

                BlockParticleOption blockParticle = new BlockParticleOption(ParticleTypes.BLOCK, serverLevel.getBlockState(target.blockPosition().below()));
                serverLevel.sendParticles(blockParticle, target.getX(), target.getY() + 0.1, target.getZ(), 35, 0.5, 0.2, 0.5, 0.3);
            }
            level.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1.4F, 0.6F);
            level.playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_KNOCKBACK, SoundSource.PLAYERS, 1.2F, 0.5F);

            // 地面横扫群伤
            if (sweepingLevel > 0) {
                // Vertical reach is 1.5 here, against 2 in the airborne sweep.
                List<LivingEntity> sweepTargets = level.getEntitiesOfClass(
                    LivingEntity.class,
                    target.getBoundingBox().inflate(4.0, 1.5, 4.0)
                );
                for (LivingEntity nearbyEnemy : sweepTargets) {
                    if (nearbyEnemy != attacker && nearbyEnemy != target && !attacker.isAlliedTo(nearbyEnemy)) {
                        nearbyEnemy.hurt(nearbyEnemy.damageSources().playerAttack(player), sweepingDamage);
                        // Ground sweep victims all move along the attacker-to-target line at 1.4,
                        // not away from the target, and get no push when that line has zero
                        // length.
                        if (distance > 0.0) {
                            nearbyEnemy.setDeltaMovement(new Vec3(
                                (dx / distance) * 1.4,
                                0.4,
                                (dz / distance) * 1.4
                            ));
                            nearbyEnemy.hurtMarked = true;
                        }
                    }
                }
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(), target.getY() + 0.8, target.getZ(), 3, 0.5, 0.2, 0.5, 0.0);
                }
                level.playSound(null, attacker.getX(), attacker.getY(), attacker.getZ(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.3F, 0.7F);
                player.displayClientMessage(Component.literal("§e[重剑横扫] 触发横扫铁砧群伤波及！"), false);
            } else {
                player.displayClientMessage(Component.literal("§e[重剑横扫] 触发强力横向击退！"), false);
            }
        }
        // After each hit the attacker keeps 20% of horizontal speed and all of vertical speed.
        attacker.setDeltaMovement(attacker.getDeltaMovement().multiply(0.2, 1.0, 0.2));
        // One durability per hit, charged to the main hand.
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
    }

    /**
     * Fires for every living entity taking damage; it continues only for a player who is holding
     * this sword in the main hand and using it with that hand.
     */
    @SubscribeEvent
    public static void onDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        ItemStack stack = player.getMainHandItem();
        if (!(stack.getItem() instanceof HeavySwordItem sword) || !player.isUsingItem() || player.getUsedItemHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        // Ticks held so far: use starts with 72000 remaining, so 71996 remaining means 4 ticks
        // held, which is perfect.
        int usedTick = 72000 - player.getUseItemRemainingTicks();
        boolean perfect = usedTick <= PERFECT_FRAME;
        Level level = player.level();

        if (perfect) {
            sword.addWeight(stack, PERFECT_BLOCK_WEIGHT);
            player.displayClientMessage(Component.literal("§c§l【完美格挡】"), false);
            // Cancelling removes the incoming hit entirely.
            event.setCanceled(true);

            // The counter blast hits every living entity within 3.5 blocks except the player for 8
            // damage, allies included.
            List<LivingEntity> enemies = level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(3.5));
            for (LivingEntity enemy : enemies) {
                if (enemy == player) continue;
                enemy.hurt(player.damageSources().playerAttack(player), 8.0F);
                double dx = enemy.getX() - player.getX();
                double dz = enemy.getZ() - player.getZ();
                // knockback pushes opposite to the vector it is given, so the negated offset sends
                // each enemy away from the player at strength 0.8.
                enemy.knockback(0.8, -dx, -dz);
            }

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.FLASH, player.getX(), player.getY() + 1.0, player.getZ(), 4, 0.2, 0.2, 0.2, 0.0);
                serverLevel.sendParticles(ParticleTypes.EXPLOSION, player.getX(), player.getY() + 1.0, player.getZ(), 3, 0.3, 0.3, 0.3, 0.1);
                serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, player.getX(), player.getY() + 1.0, player.getZ(), 2, 0.5, 0.5, 0.5, 0.0);
                serverLevel.sendParticles(ParticleTypes.CRIT, player.getX(), player.getY() + 1.0, player.getZ(), 55, 0.8, 0.8, 0.8, 0.5);
                serverLevel.sendParticles(ParticleTypes.POOF, player.getX(), player.getY() + 0.2, player.getZ(), 30, 1.0, 0.2, 1.0, 0.1);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 1.4F, 1.1F);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 1.3F, 0.4F);

            // The player is stopped in place, and hurtMarked sends the zero motion to the client.
            player.setDeltaMovement(0, 0, 0);
            player.hurtMarked = true;
        } else {
            sword.addWeight(stack, NORMAL_BLOCK_WEIGHT);
            // A normal block keeps a fifth of the damage: 10 incoming becomes 2.
            event.setAmount(event.getAmount() * 0.2F);

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.CRIT, player.getX(), player.getY() + 1.0, player.getZ(), 5, 0.2, 0.2, 0.2, 0.1);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 1.0F, 0.8F);
            player.setDeltaMovement(0, 0, 0);
            player.hurtMarked = true;
        }
    }

    /**
     * Runs after each player tick and rewrites the action bar line while the sword is in the main
     * hand, so the weight and guard state stay on screen.
     */
    @SubscribeEvent
    public static void ui(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        ItemStack stack = player.getMainHandItem();
        if (stack.getItem() instanceof HeavySwordItem sword) {
            String state = player.isUsingItem() ? "§a[格挡中]" : "§7[待机]";
            int weight = sword.getWeight(stack);
            // Three colours split at 80 and 40: 80 and above, 40 to 79, and below 40.
            String weightColor = weight >= 80 ? "§c" : (weight >= 40 ? "§6" : "§e");
            player.displayClientMessage(Component.literal("§l重剑质量: " + weightColor + weight + "§7/100 " + state), true);
        }
    }

    public int getWeight(ItemStack stack) {
        // Missing custom data or a missing key both read as 0, so a fresh sword starts empty.
        if (!stack.has(DataComponents.CUSTOM_DATA)) return 0;
        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).getUnsafe();
        if (tag == null || !tag.contains(TAG_WEIGHT)) return 0;

        // A value that is not a number reads as 0.
        return tag.getInt(TAG_WEIGHT).orElse(0);
    }

    public void setWeight(ItemStack stack, int value) {
        // CustomData.update stores the changed tag back on the stack; clamping keeps weight in 0
        // to 100, so negative values store 0.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putInt(TAG_WEIGHT, Math.max(0, Math.min(100, value)));
        });
    }

    public void addWeight(ItemStack stack, int add) {
        // Plain read then write; the clamp in setWeight caps the total.
        setWeight(stack, getWeight(stack) + add);
    }
}
