/*
 * Turns an item into a heavy weapon with three attacks: a held charge that fires a 50-block beam
 * when the use completes, a ground slam on an ordinary melee hit, and a wider jump smash when the
 * holder is falling as the hit lands. Charge progress is an integer in the stack's custom data:
 * onUseTick writes it every use tick, and finishUsingItem reads it through getCharge and then sets
 * it back to 0. hurtEnemy turns four enchantment levels of the attacker into fixed multipliers and
 * passes them to groundSlam or jumpSmash. A static tick listener puts a ready line on the action
 * bar, and onUseTick's charge bar takes its place while an item is in use.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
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
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "emo")
public class YasuoItem extends Item {

    /**
     * Damage scale for all attacks: the ground slam multiplies it by 1 or 2, the jump smash by 5
     * or 10, and the beam by 1 to 10.
     */
    private static final float BASE_DAMAGE = 999999.0F;
    /**
     * Ground slam radius in blocks around the struck target; Sweeping Edge raises it to 22.5.
     */
    private static final float AOE_RADIUS = 15.0F;
    /**
     * Jump smash radius, split into 10 rings; 30 gives rings every 3 blocks, and Sweeping Edge
     * gives 45, with rings every 4.5 blocks.
     */
    private static final float JUMP_AOE_RADIUS = 30.0F;
    /**
     * Use duration in ticks, so a full charge takes 60 ticks, three seconds at the standard 20
     * ticks per second.
     */
    private static final int MAX_CHARGE = 60;
    /**
     * Custom data key for the charge; it holds 1 to 60 during a use and is set back to 0 after the
     * beam fires.
     */
    private static final String TAG_CHARGE = "charge_tick";

    /**
     * Forces a stack size of one, epic rarity and fire resistance onto whatever properties the
     * caller passes in.
     */
    public YasuoItem(Item.Properties properties) {
        super(properties
                .stacksTo(1)
                .durability(-1)
                .rarity(Rarity.EPIC)
                .fireResistant());
    }

    /**
     * Writes fixed text that ignores the stack and its enchantments; the figures shown, such as
     * 999,999 and the 15 and 30 block radii, are literals and do not follow the constants if those
     * change.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(Component.literal("§7由亿万层压缩金属锻造而成的终极毁灭兵器。"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§4基础攻击力：§c999,999"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§c被动 · 绝对碾压："));
        tooltip.accept(Component.literal(" §7- 攻击无视护甲，血量50%以下直接秒杀。"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§6平砍 · 重力风暴："));
        tooltip.accept(Component.literal(" §7- 15格全屏AOE，范围内方块全部炸裂飞散。"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§e跳劈 · 天崩地裂："));
        tooltip.accept(Component.literal(" §7- 空中砸下伤害 ×5，砸出4格深坑。"));
        tooltip.accept(Component.literal(" §7- 10层环形震荡波，30格内生物全数毁灭。"));
        tooltip.accept(Component.literal(" §7- 落点召唤12道天雷轰击。"));
        tooltip.accept(Component.literal(""));
        tooltip.accept(Component.literal("§5右键蓄力 · 湮灭冲击波："));
        tooltip.accept(Component.literal(" §7- 按住右键蓄力3秒，最高10倍伤害。"));
        tooltip.accept(Component.literal(" §7- 蓄满释放直线毁灭光束，穿透50格。"));
    }

    /**
     * Shows the blocking pose for as long as the charge is held.
     */
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BLOCK;
    }

    /**
     * Once the use has lasted this many ticks it completes and finishUsingItem runs; onUseTick's
     * count counts down from this value.
     */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return MAX_CHARGE;
    }

    /**
     * Only starts the charge; nothing is fired here, and the beam comes from finishUsingItem when
     * the full duration has elapsed.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (!(entity instanceof Player player)) return;

        // The count passed in falls from MAX_CHARGE to 1 while the button is held, so charged
        // rises from 1 to MAX_CHARGE.
        int charged = MAX_CHARGE - count + 1;
        // Written on both sides before the side check, so finishUsingItem finds the latest value
        // in the stack; each new use overwrites any old value from its first tick.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(TAG_CHARGE, charged));

        // Everything below runs on the server only: the action bar text, the particles and the
        // sound.
        if (level.isClientSide) return;

        // Example: charged 30 gives pct 0.5, 10 of the 20 cells filled, and a readout of 50%.
        float pct = charged / (float) MAX_CHARGE;
        int bars = (int) (pct * 20);

        StringBuilder bar = new StringBuilder();
        // Yellow below half, red from half, and dark red bold at full charge.
        String color = pct >= 1f ? "§4§l" : pct >= 0.5f ? "§c" : "§e";
        for (int i = 0; i < 20; i++) {
            // Filled cells come first and take the colour prefix; each empty cell switches to gray
            // and then resets, which only looks right because no filled cell ever follows an empty
            // one.
            bar.append(i < bars ? "■" : "§7□§r");
        }
        String tier = pct >= 1f ? "§4§l【蓄满·湮灭】" : "§c【蓄力中】";
        // The true flag sends the text to the action bar rather than to chat, so it is replaced on
        // each tick.
        player.displayClientMessage(Component.literal(
                tier + " " + color + bar + " §r" + (int)(pct * 100) + "%"), true);

        if (level instanceof ServerLevel serverLevel) {
            // Bursts only every third tick (3, 6, …, 60): 6 particles within 1 block at the start,
            // growing to 21 particles within 2.5 blocks at full charge.
            if (charged % 3 == 0) {
                double radius = 1.0 + pct * 1.5;
                for (int i = 0; i < 6 + (int) (pct * 15); i++) {
                    double angle = Math.random() * Math.PI * 2;
                    double r = Math.random() * radius;
                    serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT,
                            player.getX() + Math.cos(angle) * r,
                            player.getY() + 1.0 + Math.random(),
                            player.getZ() + Math.sin(angle) * r,
                            1, 0, 0.1, 0, 0);
                }

                // Adds portal particles once the charge is past about a third.
                if (pct > 0.3) {
                    serverLevel.sendParticles(ParticleTypes.PORTAL, player.getX(), player.getY() + 1.0, player.getZ(), 3, 0.5, 0.5, 0.5, 0.1);
                }
            }
        }

        // charged reaches MAX_CHARGE on the last tick before the use completes, so the growl plays
        // once, just before the beam.
        if (charged == MAX_CHARGE) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.5f, 0.8f);
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Does nothing on the client or for a non-player user, and returns the stack unchanged.
        if (!(entity instanceof Player player) || !(level instanceof ServerLevel serverLevel)) return stack;

        int charged = getCharge(stack);
        // The multiplier runs linearly from 1 to 10; charged 30 would give 5.5, and a completed
        // 60-tick use gives 10, so the damage is 9,999,990.
        float chargeMul = 1.0f + (charged / (float) MAX_CHARGE) * 9.0f; // 1x ~ 10x

        // 伤害 = 基础伤害 × 蓄力倍率
        float damage = BASE_DAMAGE * chargeMul;

        // The false flag sends this to chat; the special line shows only at the full 10x.
        player.displayClientMessage(Component.literal(
                chargeMul >= 10.0f ? "§4§l✦ 湮灭冲击波释放 ✦" : "§c蓄力重击"), false);

        Vec3 start = player.getEyePosition();
        Vec3 dir = player.getLookAngle().normalize();

        // 50格直线 · 毁天灭地
        for (int step = 0; step < 50; step++) {
            // Samples one point per block along the look direction, from 0 to 49 blocks out from
            // the eyes.
            Vec3 pos = start.add(dir.scale(step));
            BlockPos bPos = BlockPos.containing(pos);

            serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, pos.x, pos.y, pos.z, 3, 0.5, 0.5, 0.5, 0);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION, pos.x, pos.y, pos.z, 5, 0.8, 0.8, 0.8, 0.1);

            // 路径上的方块炸飞（基岩和液体除外）
            BlockState state = serverLevel.getBlockState(bPos);
            // Skips air, bedrock and any block that holds a fluid, which includes waterlogged
            // blocks.
            if (!state.isAir() && state.getBlock() != Blocks.BEDROCK
                    && state.getFluidState().isEmpty()) {
                // Flag 3 notifies neighbours and sends the change to clients before the block is
                // spawned as a falling entity.
                serverLevel.setBlock(bPos, Blocks.AIR.defaultBlockState(), 3);
                FallingBlockEntity fb = FallingBlockEntity.fall(serverLevel, bPos, state);
                if (fb != null) {
                    // Keeps a block that cannot land from dropping as an item; the flying blocks
                    // move forward at 0.4 per tick and upward at 0.3.
                    fb.dropItem = false;
                    fb.setDeltaMovement(dir.scale(0.4).add(0, 0.3, 0));
                }
            }
        }

        // 直线沿途的生物
        List<LivingEntity> targets = serverLevel.getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().expandTowards(dir.scale(50)).inflate(5));

        for (LivingEntity e : targets) {
            if (e == player) continue;
            // The box holds the whole path, so only creatures within 5 blocks of the beam's line
            // are struck, whatever the look direction.
            Vec3 offset = e.getBoundingBox().getCenter().subtract(start);
            // Projects the creature's centre onto the beam and clamps to the 0–50 segment; a
            // centre 20 blocks along and 3 off the line is hit, and a centre 2 blocks behind the
            // eyes is measured from the start point.
            if (offset.subtract(dir.scale(Math.max(0, Math.min(50, offset.dot(dir))))).length() > 5) continue;
            e.hurt(player.damageSources().playerAttack(player), damage);
            // Throws each victim 8 along the beam and 3 upward, then applies slowness at amplifier
            // 255 for 10 seconds and blindness for 8.
            e.setDeltaMovement(dir.scale(8).add(0, 3.0, 0));
            e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 255));
            e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 160, 0));
        }

        // 湮灭冲击波专属音效
        serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 4.0f, 0.2f);
        serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 3.0f, 0.3f);
        serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 2.0f, 0.6f);

        // Sets the charge back to 0 and returns the same stack, so the item is not used up.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(TAG_CHARGE, 0));
        return stack;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Letting go early does nothing: no beam fires, and the partial charge stays stored until
        // the next use's first tick overwrites it.
        return true;
    }

    /**
     * Runs after a melee hit, with only a player as attacker; the entity that was hit becomes the
     * centre of the area attack.
     */
    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker instanceof Player player)) return;
        Level level = attacker.level();

        // All levels stay 0 if registry access is null, which gives plain 1x multipliers.
        int sweepingLv = 0, sharpnessLv = 0, knockbackLv = 0, fireLv = 0;
        if (level.registryAccess() != null) {
            var reg = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            sweepingLv  = EnchantmentHelper.getEnchantmentLevel(reg.getOrThrow(Enchantments.SWEEPING_EDGE), attacker);
            sharpnessLv = EnchantmentHelper.getEnchantmentLevel(reg.getOrThrow(Enchantments.SHARPNESS),     attacker);
            knockbackLv = EnchantmentHelper.getEnchantmentLevel(reg.getOrThrow(Enchantments.KNOCKBACK),     attacker);
            fireLv      = EnchantmentHelper.getEnchantmentLevel(reg.getOrThrow(Enchantments.FIRE_ASPECT),   attacker);
        }

        float sharpMul = sharpnessLv > 0 ? 2.0f : 1.0f;
        float rangeMul = sweepingLv  > 0 ? 1.5f : 1.0f;
        float knockMul = knockbackLv > 0 ? 2.0f : 1.0f;
        boolean fireOn = fireLv > 0;

        // Counts as a jump only while airborne and falling faster than 0.1 blocks per tick, so a
        // hit while rising or at the peak of a jump is a ground slam.
        boolean isJump = !player.onGround() && player.getDeltaMovement().y < -0.1;

        if (isJump) {
            jumpSmash(target, player, level, sharpMul, rangeMul, knockMul, fireOn);
        } else {
            groundSlam(target, player, level, sharpMul, rangeMul, knockMul, fireOn);
        }

        // After either attack, cuts the attacker's horizontal speed to 5% and keeps their vertical
        // speed.
        player.setDeltaMovement(player.getDeltaMovement().multiply(0.05, 1.0, 0.05));
    }

    // ═══════════════════════════════ 平砍 · 重力风暴 ═══════════════════════════════
    private void groundSlam(LivingEntity target, Player player, Level level,
                            float sharpMul, float rangeMul, float knockMul, boolean fireOn) {
        float radius = AOE_RADIUS * rangeMul;
        float damage = BASE_DAMAGE * sharpMul;       // 999,999 基础
        float knock  = 8.0f * knockMul;

        if (level instanceof ServerLevel serverLevel) {
            // 全范围生物 — 伤害梯度，近乎必杀
            List<LivingEntity> enemies = serverLevel.getEntitiesOfClass(
                    LivingEntity.class, target.getBoundingBox().inflate(radius));

            for (LivingEntity e : enemies) {
                if (e == player) continue;
                double dist = e.distanceTo(target);
                // The factor falls from 1 at the centre to 0.5 at the radius, and the 0.5 floor
                // covers cube corners beyond it; 7.5 blocks away with radius 15 gives 0.75, about
                // 749,999.
                float dmg = damage * (float) Math.max(0.5, 1.0 - dist / radius * 0.5);
                // At or below half health, this overrides the falloff and Sharpness with
                // 9,999,999.
                if (e.getHealth() / e.getMaxHealth() <= 0.5f) dmg = 9_999_999f; // 血量50%以下秒杀
                e.hurt(player.damageSources().playerAttack(player), dmg);

                Vec3 dir = e.position().subtract(target.position()).normalize();
                // Knockback shrinks with distance; at the full radius with no Knockback
                // enchantment, 8 × 0.7 gives 5.6, and the upward push is 80% of that.
                double power = knock * (1.0 - dist / radius * 0.3);
                e.push(dir.x * power, power * 0.8, dir.z * power);
                e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 160, 255));
                e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
                // Amplifier 4 is Weakness V, for 10 seconds; the fire lasts 300 ticks, which is 15
                // seconds.
                e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 4));
                if (fireOn) e.setRemainingFireTicks(300);
            }

            // ★ 核心：范围内的地表方块炸飞
            for (int x = -(int) radius; x <= radius; x++) {
                for (int z = -(int) radius; z <= radius; z++) {
                    if (x * x + z * z > radius * radius) continue;
                    BlockPos pos = target.blockPosition().offset(x, 0, z);

                    // 找到地面方块
                    BlockPos ground = serverLevel.getHeightmapPos(
                            Heightmap.Types.WORLD_SURFACE, pos).below();
                    BlockState state = serverLevel.getBlockState(ground);

                    if (!state.isAir() && state.getBlock() != Blocks.BEDROCK
                            && state.getFluidState().isEmpty()) {
                        serverLevel.setBlock(ground, Blocks.AIR.defaultBlockState(), 3);
                        FallingBlockEntity fb = FallingBlockEntity.fall(
                                serverLevel, ground.above(), state);
                        if (fb != null) {
                            fb.dropItem = false;
                            // 远处方块水平方向飞得更远
                            double dx = ground.getX() - target.getX();
                            double dz = ground.getZ() - target.getZ();
                            // Horizontal speed grows with the offset, so a block 15 blocks out
                            // flies at 0.6 per tick; the upward speed is 0.8 to 1.2.
                            fb.setDeltaMovement(dx * 0.04, 0.8 + Math.random() * 0.4, dz * 0.04);
                        }
                    }
                }
            }

            // 核弹粒子
            for (int i = 0; i < 250; i++) {
                double angle = Math.random() * Math.PI * 2;
                double r = Math.random() * radius;
                serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                        target.getX() + Math.cos(angle) * r,
                        target.getY() + Math.random() * 3,
                        target.getZ() + Math.sin(angle) * r,
                        1, 0, 0, 0, 0);
            }

            // These are scattered over the square around the target, not the disc.
            for (int i = 0; i < 200; i++) {
                serverLevel.sendParticles(ParticleTypes.POOF,
                        target.getX() + (Math.random() - 0.5) * radius * 2,
                        target.getY() + Math.random() * 1.5,
                        target.getZ() + (Math.random() - 0.5) * radius * 2,
                        1, 0, 0.3, 0, 0);
            }

            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                    target.getX(), target.getY() + 1.0, target.getZ(), 8, 0, 0, 0, 0);
        }

        // These sounds play at the target's position outside the server check, as the beam sounds
        // do at the player.
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 5.0f, 0.25f);
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.IRON_GOLEM_ATTACK, SoundSource.PLAYERS, 4.0f, 0.15f);
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.MACE_SMASH_GROUND_HEAVY, SoundSource.PLAYERS, 3.0f, 0.3f);

        player.displayClientMessage(Component.literal(
                "§6§l【重力风暴】 §c伤害 " + String.format("%,.0f", damage)), false);
    }

    // ═══════════════════════════════ 跳劈 · 天崩地裂 ═══════════════════════════════
    private void jumpSmash(LivingEntity target, Player player, Level level,
                           float sharpMul, float rangeMul, float knockMul, boolean fireOn) {
        float radius = JUMP_AOE_RADIUS * rangeMul;
        float damage = BASE_DAMAGE * 5.0f * sharpMul; // 999,999 × 5
        float knock  = 15.0f * knockMul;

        // Clears the fall distance built up before the hit; any later fall builds it up again.
        player.fallDistance = 0;

        if (level instanceof ServerLevel serverLevel) {
            // 目标被砸入地下4格
            target.teleportTo(target.getX(), target.getY() - 4.0, target.getZ());

            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                    target.getX(), target.getY() + 2.0, target.getZ(), 15, 1.5, 1.5, 1.5, 0);

            // 全场核弹
            for (int i = 0; i < 500; i++) {
                serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                        target.getX() + (Math.random() - 0.5) * 20.0,
                        target.getY() + Math.random() * 10,
                        target.getZ() + (Math.random() - 0.5) * 20.0,
                        1, 0, 0, 0, 0);
            }

            // 厚重震荡环 — 一圈接一圈
            for (int layer = 1; layer <= 10; layer++) {
                // With radius 30 the rings are at 3, 6, …, 30; lay copies layer because the lambda
                // needs an effectively final value.
                double r = layer * (radius / 10.0);
                int lay = layer;
                // Each ring gets its own thread, which sleeps (lay-1)×60 ms (0 to 540 ms) and then
                // passes the work to the server thread through execute, so the world is touched
                // only there; target positions are read when the work runs.
                new Thread(() -> {
                    try {
                        Thread.sleep((lay - 1) * 60);
                        serverLevel.getServer().execute(() -> {
                            // Puts 72 points on the ring, every 5 degrees, each at the surface
                            // height of its column.
                            for (int i = 0; i < 360; i += 5) {
                                double rad = Math.toRadians(i);
                                double px = target.getX() + Math.cos(rad) * r;
                                double pz = target.getZ() + Math.sin(rad) * r;
                                BlockPos surface = serverLevel.getHeightmapPos(
                                        Heightmap.Types.WORLD_SURFACE, BlockPos.containing(px, target.getY(), pz));
                                serverLevel.sendParticles(ParticleTypes.SONIC_BOOM,
                                        px, surface.getY() + 0.5, pz, 2, 0, 0, 0, 0);
                                serverLevel.sendParticles(ParticleTypes.POOF,
                                        px, surface.getY() + 0.2, pz, 5, 0.15, 0.15, 0.15, 0.05);
                            }

                            // 当前环带内的生物受到伤害
                            List<LivingEntity> ringTargets = serverLevel.getEntitiesOfClass(
                                    LivingEntity.class, target.getBoundingBox().inflate(r));
                            for (LivingEntity e : ringTargets) {
                                if (e == player) continue;
                                double dist = e.distanceTo(target);
                                // The band runs from 4 inside to 1 outside the ring, which is
                                // wider than the 3-block spacing, so a creature 5 blocks out is
                                // hit by both the 6 and 9 rings, and the target at 0 is hit by the
                                // first ring.
                                if (dist >= r - 4 && dist <= r + 1) {
                                    // Ring falloff runs from 0.94 at layer 1 to 0.4 at layer 10;
                                    // layer 1 deals about 4.7 million without Sharpness.
                                    float ringDmg = damage * (1.0f - (float) (lay * 0.06));
                                    if (e.getHealth() / e.getMaxHealth() <= 0.5f) ringDmg = 9_999_999f;
                                    e.hurt(player.damageSources().playerAttack(player), ringDmg);
                                    Vec3 dir = e.position().subtract(target.position()).normalize();
                                    // Unlike the ground slam, this knockback does not shrink with
                                    // distance: 10.5 outward and 9 upward without the enchantment.
                                    e.push(dir.x * knock * 0.7, knock * 0.6, dir.z * knock * 0.7);
                                    e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 240, 255));
                                    e.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 160, 0));
                                    if (fireOn) e.setRemainingFireTicks(400);
                                }
                            }

                            // Each ring's thud is quieter and lower, with volume falling from 2.8
                            // to 1.0 and pitch from 0.38 to 0.2.
                            serverLevel.playSound(null, target.getX(), target.getY(), target.getZ(),
                                    SoundEvents.MACE_SMASH_GROUND_HEAVY, SoundSource.PLAYERS,
                                    3.0f - lay * 0.2f, 0.4f - lay * 0.02f);
                        });
                    } catch (InterruptedException e) {
                        // If the sleep is interrupted, that ring is skipped and only the stack
                        // trace is printed.
                        e.printStackTrace();
                    }
                }).start();
            }

            // 12道天雷
            for (int i = 0; i < 12; i++) {
                // Twelve bolts spaced 30 degrees apart on a circle of radius 6 around the lowered
                // target, at its height.
                double angle = i * Math.PI * 2 / 12;
                LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, serverLevel);
                bolt.setPos(target.getX() + Math.cos(angle) * 6, target.getY(), target.getZ() + Math.sin(angle) * 6);
                serverLevel.addFreshEntity(bolt);
            }
        }

        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 5.0f, 0.15f);
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 6.0f, 0.2f);
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 4.0f, 0.4f);
        level.playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.WITHER_DEATH, SoundSource.PLAYERS, 3.0f, 0.25f);

        // As in the ground slam, this shows the base damage before ring falloff: 4,999,995, or
        // 9,999,990 with Sharpness.
        player.displayClientMessage(Component.literal(
                "§4§l【天崩地裂】 §c伤害 " + String.format("%,.0f", damage)), false);
    }

    // ═══════════════════════════════ 就绪状态 UI ═══════════════════════════════
    @SubscribeEvent
    public static void showUI(PlayerTickEvent.Post event) {
        // Runs on the server after every player tick and checks only the main hand.
        Player player = event.getEntity();
        if (player.level().isClientSide) return;

        ItemStack stack = player.getMainHandItem();
        if (!(stack.getItem() instanceof YasuoItem)) return;
        // Any item in use, even one in the offhand, suppresses the line, so onUseTick's bar is not
        // overwritten.
        if (player.isUsingItem()) return; // 蓄力时由onUseTick显示UI

        player.displayClientMessage(Component.literal(
                "§4§l【压缩重锤·完全体】 §c999,999 §7| 就绪"), true);
    }

    /**
     * A missing component, or a missing key, both come back as 0 through the empty-data default
     * and the Optional returned by getInt.
     */
    private int getCharge(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
                .copyTag().getInt(TAG_CHARGE).orElse(0);
    }
}
