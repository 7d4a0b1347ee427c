/*
 * Adds a Minecraft item (NeoForge events) that keeps an integer mass in its custom data, gains
 * mass when its holder takes explosion, fall, falling-block, anvil, mace or wind damage, and turns
 * that mass into a timed body state when eaten. The damage handler finds the first apple in the
 * inventory, feeds it mass and reduces damage taken. finishUsingItem writes the body mass and a
 * 1200-tick timer into the player's persistent data, which both handlers read. Each server tick,
 * onTick counts the timer down, applies effects, pulls entities, items and blocks toward a point
 * above the player, and steps projectiles in a static list shared by all players. The thresholds
 * 100, 300, 600 and 1500 set the tiers throughout.
 */
package net.mcreator.emo.item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class HeavyappleItem extends Item {
    /**
     * Key inside the stack's custom data component; only getMass and setMass touch it.
     */
    private static final String TAG_MASS = "HeavyMass";
    /**
     * Player persistent-data keys: body mass is added to when the apple is eaten, and the tick
     * counter is set to 1200 then decremented once per server tick in onTick until it reaches
     * zero.
     */
    private static final String PLAYER_BODY_MASS = "emo_body_mass";
    private static final String PLAYER_BODY_TICKS = "emo_body_mass_ticks";
    private static final Random RANDOM = new Random();
    /**
     * Static and shared by every player on the server; each player's tick steps only the bullets
     * it owns.
     */
    private static final List<MovingParticleBullet> ACTIVE_BULLETS = new ArrayList<>();

    /**
     * alwaysEdible lets the apple be eaten at full hunger, so the body state can be started at any
     * time.
     */
    private static final FoodProperties APPLE_FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(1.2f)
            .alwaysEdible()
            .build();

    public HeavyappleItem(Item.Properties properties) {
        // A stack size of 1 means every apple carries its own mass value.
        super(properties.stacksTo(1).food(APPLE_FOOD).rarity(Rarity.EPIC));
    }

    /**
     * A particle projectile flying in a straight line: currentPos moves by velocityPerTick once
     * per tick while remainingLife counts down.
     */
    private static class MovingParticleBullet {
        final Player owner;
        Vec3 currentPos;
        final Vec3 velocityPerTick;
        int remainingLife;
        final int massStage;
        final float damage;

        MovingParticleBullet(Player owner, Vec3 startPos, Vec3 targetPos, int speedTicks, int massStage, float damage) {
            this.owner = owner;
            this.currentPos = startPos;
            this.massStage = massStage;
            this.damage = damage;
            this.remainingLife = speedTicks;
            // Splits the distance evenly over the lifetime. For example, a start 10 blocks from
            // the target with speedTicks 20 gives 0.5 blocks per tick, so the bullet reaches the
            // target as its life runs out. speedTicks must not be zero; the spawner passes 15 to
            // 24.
            this.velocityPerTick = targetPos.subtract(startPos).scale(1.0 / speedTicks);
        }
    }

    @EventBusSubscriber
    public static class HeavyAppleEvents {
        @SubscribeEvent
        public static void onDamage(LivingDamageEvent.Pre event) {
            if (event.getEntity() instanceof Player player) {
                DamageSource source = event.getSource();
                
                // 处理入站伤害衰减 (当处于体质开启时)
                CompoundTag playerData = player.getPersistentData();
                // Missing keys read as 0, so a player who never ate the apple skips the reduction.
                int bodyMass = playerData.getInt(PLAYER_BODY_MASS).orElse(0);
                int bodyTicks = playerData.getInt(PLAYER_BODY_TICKS).orElse(0);
                // Same condition as isBigMoveActive in onTick. For example, 10 damage at body mass
                // 400 becomes 3; at 1500 or more it becomes 0, so only the flat wind gain below
                // can still add mass.
                if (bodyTicks > 0 && bodyMass >= 100) {
                    float damageMultiplier;
                    if (bodyMass >= 1500) {
                        damageMultiplier = 0.0f; // 三段体质：地爆天星无伤
                    } else if (bodyMass >= 600) {
                        damageMultiplier = 0.1f; // 二段体质：90% 伤害减免
                    } else if (bodyMass >= 300) {
                        damageMultiplier = 0.3f; // 一段体质：70% 伤害减免
                    } else {
                        damageMultiplier = 0.6f; // 零段体质：40% 伤害减免
                    }
                    event.setNewDamage(event.getNewDamage() * damageMultiplier);
                }

                // 寻找背包里的重苹果，处理核心质量增加
                boolean hasApple = false;
                ItemStack appleStack = ItemStack.EMPTY;
                // Stops at the first apple in slot order, so only that stack gains mass even when
                // several are carried.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    ItemStack s = player.getInventory().getItem(i);
                    if (s.getItem() instanceof HeavyappleItem) {
                        hasApple = true;
                        appleStack = s;
                        break;
                    }
                }
                // Without an apple, only the reduction above has applied.
                if (!hasApple) return;

                int currentMass = getMass(appleStack);
                int massGain = 0;

                float finalDamagePercent = 1.0f;
                String damageId = "";
                // damageId is used only for the wind check. It prefers the registry key location
                // and falls back to the type's message id.
                if (source.typeHolder() != null && source.typeHolder().unwrapKey().isPresent()) {
                    damageId = source.typeHolder().unwrapKey().get().location().toString();
                } else if (source.type() != null) {
                    damageId = source.type().msgId();
                }

                // Order matters: a source tagged as both explosion and fall takes the explosion
                // rates. For example, an 8-damage explosion gives 8*0.5*20 = 80 kg and deals 4; a
                // 6-damage fall gives 6*0.8*20 = 96 kg and deals 1.2.
                if (source.is(DamageTypeTags.IS_EXPLOSION)) {
                    massGain = (int) (event.getNewDamage() * 0.5f * 20);
                    finalDamagePercent = 0.5f;
                } else if (source.is(DamageTypeTags.IS_FALL)) {
                    massGain = (int) (event.getNewDamage() * 0.8f * 20);
                    finalDamagePercent = 0.2f;
                } else if (source.is(DamageTypes.MACE_SMASH) || source.is(DamageTypes.FALLING_ANVIL) || source.is(DamageTypes.FALLING_BLOCK)) {
                    massGain = (int) (event.getNewDamage() * 0.8f * 20);
                    finalDamagePercent = 0.2f;
                } else if (damageId.contains("wind") || damageId.contains("Wind")) {
                    massGain = 15;
                    finalDamagePercent = 1.0f;
                }

                // The int cast truncates, so very small hits (e.g. 0.05 fall damage gives 0.8,
                // which becomes 0) add nothing and their damage is left unscaled.
                if (massGain > 0) {
                    // The stored mass is not capped; it grows with every qualifying hit.
                    setMass(appleStack, currentMass + massGain);
                    event.setNewDamage(event.getNewDamage() * finalDamagePercent);
                    // true sends the text to the action bar instead of chat.
                    player.displayClientMessage(Component.literal("§8【重苹果】 §d质能吸收 §f+" + massGain + " kg"), true);
                    player.level().playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 1.0f, 0.4f + RANDOM.nextFloat() * 0.2f);
                }
            }
        }

        @SubscribeEvent
        public static void onTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            if (player.level().isClientSide) return;

            ServerLevel serverLevel = (ServerLevel) player.level();
            CompoundTag playerData = player.getPersistentData();
            int bodyMass = playerData.getInt(PLAYER_BODY_MASS).orElse(0);
            int bodyTicks = playerData.getInt(PLAYER_BODY_TICKS).orElse(0);

            // The core point 8.5 blocks above the feet; pulls aim at it and the final blast pushes
            // away from it.
            Vec3 coreCenter = player.position().add(0, 8.5, 0);

            // The radius is taken from the stored body mass before the countdown below, so on the
            // expiry tick the blast still uses the large radius (36 at 1500 or more).
            double auraRadius;
            if (bodyTicks > 0) {
                if (bodyMass >= 1500) auraRadius = 36.0;
                else if (bodyMass >= 600) auraRadius = 32.0;
                else if (bodyMass >= 300) auraRadius = 18.0;
                else auraRadius = 10.0;
            } else {
                auraRadius = 8.0;
            }

            // ==========================================
            // 体质开启衰减与引力爆炸
            // ==========================================
            if (bodyTicks > 0) {
                // Written back every tick; when it reaches 0 the stored mass is cleared, and the
                // blast fires only for a body mass of 1500 or more.
                bodyTicks--;
                playerData.putInt(PLAYER_BODY_TICKS, bodyTicks);
                if (bodyTicks <= 0) {
                    playerData.putInt(PLAYER_BODY_MASS, 0);
                    if (bodyMass >= 1500) {
                        player.displayClientMessage(Component.literal("§4§l【⚠️ 地爆天星 · 奇点过载大爆炸 ⚠️】"), false);
                        serverLevel.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 5.0F, 0.4F);
                        serverLevel.playSound(null, player.blockPosition(), SoundEvents.DRAGON_FIREBALL_EXPLODE, SoundSource.PLAYERS, 5.0F, 0.2F);
                        serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, coreCenter.x, coreCenter.y, coreCenter.z, 20, 1.5, 1.5, 1.5, 0.1);
                        // Every falling block in the box is flung outward, including ones this
                        // code did not spawn.
                        List<FallingBlockEntity> flyingBlocks = serverLevel.getEntitiesOfClass(FallingBlockEntity.class, player.getBoundingBox().inflate(auraRadius));
                        for (FallingBlockEntity fBlock : flyingBlocks) {
                            Vec3 explodeDir = fBlock.position().subtract(coreCenter);
                            // normalize cannot give a direction for a near-zero vector, so a block
                            // sitting on the core gets a random one.
                            if (explodeDir.lengthSqr() < 0.01) explodeDir = new Vec3(RANDOM.nextDouble() - 0.5, RANDOM.nextDouble() - 0.5, RANDOM.nextDouble() - 0.5);
                            // Outward speed from 1.2 to 2.7, plus 0.4 upward.
                            double explodePower = 1.2 + RANDOM.nextDouble() * 1.5;
                            Vec3 explodeVelocity = explodeDir.normalize().scale(explodePower).add(0, 0.4, 0);
                            fBlock.setDeltaMovement(explodeVelocity);
                            fBlock.hasImpulse = true;
                            // Resets the falling block's tick counter, as the hover code does,
                            // before it is launched.
                            fBlock.time = 1;
                        }
                        List<LivingEntity> victims = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(auraRadius));
                        for (LivingEntity victim : victims) {
                            if (victim == player) continue;
                            // Horizontal push of 2.5 away from the core with the vertical speed
                            // fixed at 1.2, then 45 explosion damage credited to the player.
                            Vec3 push = victim.position().subtract(coreCenter).normalize().scale(2.5);
                            victim.setDeltaMovement(push.x, 1.2, push.z);
                            victim.hasImpulse = true;
                            victim.hurt(player.damageSources().explosion(player, null), 45.0f);
                        }
                    } else {
                        player.displayClientMessage(Component.literal("§7【引力消散】 肉身大招负荷恢复正常"), false);
                    }
                    // Clearing the local copy makes the rest of this tick treat the body state as
                    // over.
                    bodyMass = 0;
                }
            }

            // ==========================================
            // 装备审计与效果判定
            // ==========================================
            int appleMass = 0;
            // Takes the largest mass among all carried apples, unlike onDamage, which feeds the
            // first apple found.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() instanceof HeavyappleItem) {
                    int mass = getMass(stack);
                    if (mass > appleMass) appleMass = mass;
                }
            }

            // With no apple mass and no body mass, nothing below runs for this player on this
            // tick.
            if (appleMass <= 0 && bodyMass <= 0) return;

            // While the body state is active, its mass outranks any apple mass for all tiers
            // below.
            boolean isBigMoveActive = bodyTicks > 0 && bodyMass >= 100;
            int currentEffectiveMass = isBigMoveActive ? bodyMass : appleMass;

            // ==========================================
            // HUD 面板滚动动力条
            // ==========================================
            if (player.tickCount % 2 == 0) {
                StringBuilder bar = new StringBuilder();
                if (isBigMoveActive) {
                    if (currentEffectiveMass >= 1500) bar.append("§4§l【⚠️ 地爆天星 · ").append(bodyTicks / 20).append("s ⚠️】 ");
                    else if (currentEffectiveMass >= 600) bar.append("§5§l【★ 奇点登神 · ").append(bodyTicks / 20).append("s ★】 ");
                    else if (currentEffectiveMass >= 300) bar.append("§c§l【肉身 · 时空坍缩 · ").append(bodyTicks / 20).append("s】 ");
                    else bar.append("§6§l【肉身 · 重力超载 · ").append(bodyTicks / 20).append("s】 ");
                } else {
                    if (currentEffectiveMass < 100) bar.append("§7【引力凝聚】 ");
                    else if (currentEffectiveMass < 300) bar.append("§6【质量堆积】 ");
                    else if (currentEffectiveMass < 600) bar.append("§c【重压临界】 ");
                    else bar.append("§5§l【★ 奇点前兆 ★】 ");
                }
                // One filled square per 150 kg, capped at 10. For example, 450 kg fills 3, and
                // 1500 kg or more fills all.
                int bars = Math.min(10, currentEffectiveMass / 150);
                for (int j = 0; j < 10; j++) bar.append(j < bars ? "■" : "□");
                bar.append(" §f").append(currentEffectiveMass).append(" kg");
                player.displayClientMessage(Component.literal(bar.toString()), true);
            }

            // ==========================================
            // 核心重力与移动压制
            // ==========================================
            if (currentEffectiveMass >= 100) {
                // Slowness amplifier 255 at 1500+, 3 at 300+, otherwise 1. The 40-tick duration is
                // renewed every tick, so it never lapses while the mass holds.
                int slownessAmp = currentEffectiveMass >= 1500 ? 255 : (currentEffectiveMass >= 300 ? 3 : 1);
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, slownessAmp, false, false));
                if (isBigMoveActive) {
                    // Resistance amplifier 5, 4, 2 or 0 by tier, only during the body state.
                    int resAmp = currentEffectiveMass >= 1500 ? 5 : (currentEffectiveMass >= 600 ? 4 : (currentEffectiveMass >= 300 ? 2 : 0));
                    player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 40, resAmp, false, false));
                }

                // Any upward motion in the air, such as a jump, is replaced by a fall of 1.2 per
                // tick, except at 1500+ mass.
                if (!player.onGround() && player.getDeltaMovement().y > 0 && currentEffectiveMass < 1500) {
                    player.setDeltaMovement(new Vec3(player.getDeltaMovement().x, -1.2, player.getDeltaMovement().z));
                    player.hasImpulse = true;
                }
            }

            // ==========================================
            // 基础视觉表现与吸力场
            // ==========================================
            if (currentEffectiveMass >= 100) {
                // Reached only through the eaten body state at 1500 or more; apple mass alone
                // never turns it on.
                boolean isChibakuTensei = isBigMoveActive && currentEffectiveMass >= 1500;

                if (isChibakuTensei) {
                    serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, coreCenter.x, coreCenter.y, coreCenter.z, 5, 0.2, 0.2, 0.2, 0.02);
                    serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, coreCenter.x, coreCenter.y, coreCenter.z, 3, 0.1, 0.1, 0.1, 0.01);
                }

                // 持续光带
                if (currentEffectiveMass >= 300 && !isBigMoveActive) {
                    // A ring of 64 portal particles at the aura radius, rotating with game time,
                    // shown only for 300+ apple mass outside the body state.
                    double timeOffset = serverLevel.getGameTime() * 0.08;
                    for (int i = 0; i < 64; i++) {
                        double angle = i * (Math.PI * 2 / 64) + timeOffset;
                        double pX = player.getX() + Math.cos(angle) * auraRadius;
                        double pZ = player.getZ() + Math.sin(angle) * auraRadius;
                        serverLevel.sendParticles(ParticleTypes.PORTAL, pX, player.getY() + 0.1, pZ, 1, 0.0, 0.1, 0.0, 0.0);
                    }
                }

                // The search area is a box inflated by the radius, not a sphere. Top tier pulls
                // targets toward the core at 0.38, or lets them jitter within 1.8 of it. Body
                // state at 600+ drags targets toward the player by a quarter of their offset while
                // forcing them down. Every other case pins them down.
                List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(auraRadius));
                for (LivingEntity target : targets) {
                    if (target == player || !target.isAlive()) continue;

                    if (isChibakuTensei) {
                        Vec3 pull = coreCenter.subtract(target.position());
                        double dist = pull.length();
                        if (dist > 1.8) target.setDeltaMovement(pull.normalize().scale(0.38));
                        else target.setDeltaMovement((RANDOM.nextDouble()-0.5)*0.05, (RANDOM.nextDouble()-0.5)*0.05, (RANDOM.nextDouble()-0.5)*0.05);
                    } 
                    else if (isBigMoveActive && currentEffectiveMass >= 600) {
                        Vec3 pullVector = player.position().subtract(target.position());
                        target.setDeltaMovement(pullVector.x * 0.25, -2.5, pullVector.z * 0.25);
                    }
                    else {
                        target.setDeltaMovement((RANDOM.nextDouble() - 0.5) * 0.01, -2.5, (RANDOM.nextDouble() - 0.5) * 0.01);
                    }

                    target.hasImpulse = true;
                    // Motion set on the server for a player only reaches that player's client once
                    // this packet is sent.
                    if (target instanceof ServerPlayer sPlayer) sPlayer.connection.send(new ClientboundSetEntityMotionPacket(sPlayer));

                    // A short, very strong slowness that is reapplied every tick a target stays in
                    // range.
                    target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 15, 25, false, false));

                    if (isChibakuTensei) {
                        // Top tier deals 18 anvil damage every 5 ticks. Apple mass of 600+ outside
                        // the body state deals 10 every 20 ticks. Lower body-state tiers deal aura
                        // damage only through bullets.
                        if (player.tickCount % 5 == 0) target.hurt(player.damageSources().anvil(player), 18.0f);
                    } else if (!isBigMoveActive && player.tickCount % 20 == 0 && currentEffectiveMass >= 600) {
                        target.hurt(player.damageSources().anvil(player), 10.0f);
                    }
                }

                // 物品吸力
                if ((!isBigMoveActive && currentEffectiveMass >= 600) || isBigMoveActive) {
                    List<ItemEntity> items = serverLevel.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(auraRadius));
                    for (ItemEntity item : items) {
                        if (!item.isAlive()) continue;
                        Vec3 itemPull = coreCenter.subtract(item.position());
                        double distance = itemPull.length();
                        // Items already within 0.2 of the core are left alone, which also avoids
                        // normalizing a near-zero vector.
                        if (distance > 0.2) {
                            // Suction speed is 0.60 at the top tier, 0.45 for the other body-state
                            // tiers and 0.15 for apple mass alone.
                            double suctionForce = isChibakuTensei ? 0.60 : (isBigMoveActive ? 0.45 : 0.15);
                            item.setDeltaMovement(itemPull.normalize().scale(suctionForce));
                            item.hasImpulse = true;
                        }
                    }
                }

                // ==========================================
                // 【长效吸引力方块加农炮】
                // ==========================================
                if (isChibakuTensei && player.tickCount % 2 == 0) {
                    int scanRadius = 16;
                    // nextInt(32) - 16 gives an offset of -16 to 15 blocks on each axis.
                    int randX = player.blockPosition().getX() + RANDOM.nextInt(scanRadius * 2) - scanRadius;
                    int randZ = player.blockPosition().getZ() + RANDOM.nextInt(scanRadius * 2) - scanRadius;

                    // The heightmap gives the first free position above the surface; below() steps
                    // down to the topmost block of the column.
                    BlockPos targetPos = serverLevel.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, new BlockPos(randX, 0, randZ)).below();
                    BlockState state = serverLevel.getBlockState(targetPos);
                    // Skips air, blocks holding fluid, and bedrock; any other surface block is
                    // removed and relaunched as a falling block.
                    if (!state.isAir() && state.getFluidState().isEmpty() && !state.is(Blocks.BEDROCK)) {
                        serverLevel.setBlockAndUpdate(targetPos, Blocks.AIR.defaultBlockState());
                        
                        FallingBlockEntity fallingBlock = FallingBlockEntity.fall(serverLevel, targetPos, state);
                        // Centers the entity in the vacated block so the pull direction starts
                        // from the block's middle.
                        fallingBlock.setPos(targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5);
                        // With dropItem false, the block leaves no item if it breaks on landing.
                        fallingBlock.dropItem = false;
                        
                        // 生成时直接赋予朝向核心的初速度
                        Vec3 blockPull = coreCenter.subtract(fallingBlock.position());
                        fallingBlock.setDeltaMovement(blockPull.normalize().scale(0.55));
                        fallingBlock.hasImpulse = true;
                        
                        serverLevel.addFreshEntity(fallingBlock);
                    }
                }

                // ==========================================
                // 【飞行方块自稳定】
                // ==========================================
                if (isChibakuTensei && bodyTicks > 1) {
                    List<FallingBlockEntity> flyingBlocks = serverLevel.getEntitiesOfClass(FallingBlockEntity.class, player.getBoundingBox().inflate(auraRadius));
                    for (FallingBlockEntity fBlock : flyingBlocks) {
                        Vec3 blockPull = coreCenter.subtract(fBlock.position());
                        double blockDist = blockPull.length();
                        if (blockDist > 2.5) {
                            // 每 tick 都赋予朝向核心的速度
                            fBlock.setDeltaMovement(blockPull.normalize().scale(0.55));
                        } else {
                            // 靠近核心时几乎停止运动，并重置下落计时
                            fBlock.setDeltaMovement((RANDOM.nextDouble()-0.5)*0.02, (RANDOM.nextDouble()-0.5)*0.02, (RANDOM.nextDouble()-0.5)*0.02);
                            fBlock.time = 1;
                        }
                        fBlock.hasImpulse = true;
                    }
                }

                // ==========================================
                // 星尘流星：直线穿越飞行系统
                // ==========================================
                if (isBigMoveActive && !isChibakuTensei) {
                    // One to three spawn tries by tier, each with a 60% chance. Each bullet starts
                    // on the aura circle, 0 to 2.5 blocks above the feet, and flies toward a point
                    // 0.8 above the player's position at spawn time; that target does not follow
                    // the player afterward.
                    int spawnAttempts = currentEffectiveMass >= 600 ? 3 : (currentEffectiveMass >= 300 ? 2 : 1);
                    for (int i = 0; i < spawnAttempts; i++) {
                        if (RANDOM.nextFloat() < 0.6f) {
                            double randomAngle = RANDOM.nextDouble() * Math.PI * 2;
                            double startX = player.getX() + Math.cos(randomAngle) * auraRadius;
                            double startZ = player.getZ() + Math.sin(randomAngle) * auraRadius;
                            double startY = player.getY() + RANDOM.nextDouble() * 2.5;

                            Vec3 startPos = new Vec3(startX, startY, startZ);
                            Vec3 targetPos = player.position().add(0, 0.8, 0);
                            // Between 15 and 24 ticks, which is always non-zero for the velocity
                            // division.
                            int flightDurationTicks = 15 + RANDOM.nextInt(10);
                            int stage = currentEffectiveMass >= 600 ? 3 : (currentEffectiveMass >= 300 ? 2 : 1);

                            // Damage per hit is 3, 8 or 14 for stages 1, 2 and 3.
                            float dmg = stage == 3 ? 14.0f : (stage == 2 ? 8.0f : 3.0f);

                            ACTIVE_BULLETS.add(new MovingParticleBullet(player, startPos, targetPos, flightDurationTicks, stage, dmg));
                        }
                    }
                }
            }

            // Each player's tick steps only its own bullets, and drops bullets of other players
            // once that owner has been removed.
            if (!ACTIVE_BULLETS.isEmpty()) {
                Iterator<MovingParticleBullet> iterator = ACTIVE_BULLETS.iterator();
                while (iterator.hasNext()) {
                    MovingParticleBullet bullet = iterator.next();
                    if (bullet.owner != player) {
                        // 其他玩家的流星由其主人处理，主人已移除时清理
                        if (bullet.owner.isRemoved()) iterator.remove();
                        continue;
                    }
                    // A bullet is removed on the tick after its life reaches zero, so it moves
                    // exactly as many times as its lifetime.
                    if (!player.isAlive() || bullet.remainingLife <= 0) {
                        iterator.remove();
                        continue;
                    }

                    bullet.currentPos = bullet.currentPos.add(bullet.velocityPerTick);
                    bullet.remainingLife--;

                    if (bullet.massStage == 3) {
                        serverLevel.sendParticles(ParticleTypes.PORTAL, bullet.currentPos.x, bullet.currentPos.y, bullet.currentPos.z, 1, 0, 0, 0, 0);
                    } else if (bullet.massStage == 2) {
                        serverLevel.sendParticles(RANDOM.nextBoolean() ? ParticleTypes.PORTAL : ParticleTypes.WITCH, bullet.currentPos.x, bullet.currentPos.y, bullet.currentPos.z, 1, 0, 0, 0, 0);
                    } else {
                        // Stage 1 draws block particles from the block under the player, falling
                        // back to grass when that block is air.
                        BlockState floorState = serverLevel.getBlockState(player.blockPosition().below());
                        if (floorState.isAir()) floorState = Blocks.GRASS_BLOCK.defaultBlockState();
                        serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, floorState), bullet.currentPos.x, bullet.currentPos.y, bullet.currentPos.z, 1, 0, 0, 0, 0);
                    }

                    // Hit test is a 1.4-block cube around the bullet's current position.
                    List<LivingEntity> hitEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, new AABB(
                            bullet.currentPos.x - 0.7, bullet.currentPos.y - 0.7, bullet.currentPos.z - 0.7,
                            bullet.currentPos.x + 0.7, bullet.currentPos.y + 0.7, bullet.currentPos.z + 0.7
                    ));

                    // Each living entity in the cube is hurt on each tick the bullet overlaps it.
                    // For example, a bullet with 10 ticks left that hits is cut to 2 ticks, so it
                    // moves at most twice more and can hit again during those moves.
                    for (LivingEntity victim : hitEntities) {
                        if (victim != player && victim.isAlive()) {
                            victim.hurt(player.damageSources().anvil(player), bullet.damage);
                            serverLevel.sendParticles(ParticleTypes.DAMAGE_INDICATOR, victim.getX(), victim.getY() + 0.5, victim.getZ(), 1, 0, 0, 0, 0);
                            // 命中后将剩余寿命限制为最多 2 tick
                            bullet.remainingLife = Math.min(bullet.remainingLife, 2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            int mass = getMass(stack);
            if (!level.isClientSide && mass >= 100) {
                ServerLevel serverLevel = (ServerLevel) level;
                CompoundTag playerData = player.getPersistentData();

                playerData.putInt(PLAYER_BODY_MASS, playerData.getInt(PLAYER_BODY_MASS).orElse(0) + mass);
                playerData.putInt(PLAYER_BODY_TICKS, 1200);

                // A strong downward push when eating to start the body state.
                player.setDeltaMovement(new Vec3(0, -15.0, 0));
                player.hasImpulse = true;

                // 按质量档位触发觉醒效果
                if (mass >= 1500) {
                    level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 5.0F, 0.2F);
                    level.playSound(null, player.blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.PLAYERS, 5.0F, 0.2F);
                    player.displayClientMessage(Component.literal("§4§l【⚠️ 神之禁术 · 地爆天星：释放终极黑洞奇点！⚠️】"), false);
                    // 三段觉醒特效：落雷
                    for (int i = 0; i < 8; i++) {
                        // Eight lightning bolts placed at random within 6 blocks horizontally of
                        // the player.
                        LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, serverLevel);
                        bolt.setPos(player.getX() + (RANDOM.nextDouble() - 0.5) * 12.0, player.getY(), player.getZ() + (RANDOM.nextDouble() - 0.5) * 12.0);
                        serverLevel.addFreshEntity(bolt);
                    }
                } else if (mass >= 600) {
                    level.playSound(null, player.blockPosition(), SoundEvents.WITHER_DEATH, SoundSource.PLAYERS, 4.0F, 0.2F);
                    // 二段觉醒：60 秒内引力半径 32
                    player.displayClientMessage(Component.literal("§5§l【★ 奇点登神：引力解封，开启60秒流星向心穿透场！ ★】"), false);
                } else if (mass >= 300) {
                    level.playSound(null, player.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.PLAYERS, 3.0F, 0.1F);
                    // 一段觉醒：60 秒内引力半径 18
                    player.displayClientMessage(Component.literal("§c§l【质量转移：激活60秒星屑流星穿透场！】"), false);
                } else {
                    level.playSound(null, player.blockPosition(), SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 2.0F, 0.6F);
                    player.displayClientMessage(Component.literal("§6§l【质量转移：激活60秒地表碎屑流星倒吸场！】"), false);
                }
            }
            // Reached on both sides and for any mass, so eating an apple under 100 kg also empties
            // it without starting the body state.
            setMass(stack, 0);
            // Applies nutrition directly, because the superclass path that would normally do this
            // is skipped.
            player.getFoodData().eat(APPLE_FOOD);
            return stack;
        }
        return super.finishUsingItem(stack, level, entity);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Starts eating from either hand whatever the stored mass, which is needed for
        // finishUsingItem to ever run.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    private static int getMass(ItemStack stack) {
        // An empty stack, or one with no custom data, counts as 0 kg.
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) return 0;
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return tag.getInt(TAG_MASS).orElse(0);
    }

    private static void setMass(ItemStack stack, int value) {
        if (stack.isEmpty()) return;
        // Writes the mass into the stack's custom data component; empty stacks are ignored.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(TAG_MASS, value));
    }
}
