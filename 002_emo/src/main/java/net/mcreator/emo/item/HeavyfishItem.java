/*
 * A fishing rod with two added behaviours: use pulls a living entity near the cast hook toward the
 * player, and hurtEnemy adds a mace-like bonus to hits struck while falling. use gives way to the
 * vanilla rod, so casting and reeling still work when no hook is out, on the client, or when no
 * entity is near the hook; after a successful pull it returns SUCCESS and leaves the hook where it
 * is. hurtEnemy acts only when the attacker is a player who has fallen more than 1.5 blocks and is
 * still airborne. It then adds damage, resets fallDistance, pushes nearby entities away and
 * bounces the player upward, higher with wind burst.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HeavyfishItem extends FishingRodItem {

    public HeavyfishItem(Properties properties) {
        super(properties);
    }





     // 重写使用逻辑，实现“右键拉扯”功能。
     // 当玩家右键时，寻找浮漂附近的生物，并将其向玩家位置进行抛物线拉扯。
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // 仅执行服务端逻辑，且玩家必须已抛竿
        if (!level.isClientSide() && player.fishing != null) {
            // The hook belongs to the player and exists only after a cast.
            FishingHook hook = player.fishing;
            LivingEntity target = null;

            // 搜索：寻找浮漂附近 1.5 格内的目标生物
            if (level instanceof ServerLevel serverLevel) {
                // The first entry in the returned list that is alive and isn't the player is
                // chosen; that need not be the nearest one.
                List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class, hook.getBoundingBox().inflate(1.5));
                for (LivingEntity potentialTarget : targets) {
                    // 排除自己，且目标必须存活
                    if (potentialTarget != player && potentialTarget.isAlive()) {
                        target = potentialTarget;
                        break;
                    }
                }
            }

            // 执行拉扯动作
            if (target != null) {
                // 计算由目标指向玩家的向量
                Vec3 playerPos = player.position();
                Vec3 targetPos = target.position();
                double dX = playerPos.x - targetPos.x;
                double dY = playerPos.y - targetPos.y;
                double dZ = playerPos.z - targetPos.z;


                // 水平方向按距离比例拉扯，Y 轴单独计算飞行高度
                double horizontalDistance = Math.sqrt(dX * dX + dZ * dZ);
                double motionX = dX * 0.10D; // 减弱水平拉扯力度
                // Horizontal speed grows in step with distance while the lift grows with its
                // square root: a target 16 blocks east at the player's height gets (1.6, 0.52, 0),
                // and one 4 blocks away gets (0.4, 0.36, 0).
                double motionY = (dY * 0.10D) + (Math.sqrt(horizontalDistance) * 0.08D) + 0.2D;
                double motionZ = dZ * 0.10D; // 减弱水平拉扯力度

                // 赋予飞行动量
                target.setDeltaMovement(motionX, motionY, motionZ);
                // Setting hurtMarked makes the server send the new velocity to clients, so the
                // target visibly flies.
                target.hurtMarked = true;

                //播放视听效果
                level.playSound(null, target.getX(), target.getY(), target.getZ(),
                        SoundEvents.FISHING_BOBBER_RETRIEVE, SoundSource.PLAYERS, 1.0f, 0.8f);

                if (level instanceof ServerLevel serverLevel) {
                    // 生成水花粒子
                    serverLevel.sendParticles(ParticleTypes.SPLASH, target.getX(), target.getY() + 0.5, target.getZ(), 5, 0.2, 0.2, 0.2, 0.1);
                }

                // Returning SUCCESS skips super.use, so a pull does not reel the hook in.
                player.awardStat(Stats.ITEM_USED.get(this)); // 记录道具使用统计
                return InteractionResult.SUCCESS;
            }
        }
        // 若条件不满足，执行原版钓鱼鱼竿默认逻辑
        return super.use(level, player, hand);
    }

    /**
     * 重写打击敌人逻辑，实现“重锤跳”效果。
     * 玩家在空中下落时对敌人打击，会产生由下落距离和附魔等级决定的额外伤害，并推开周围生物、将玩家弹起。
     */
    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 确保攻击者是玩家
        if (attacker instanceof Player player) {
            // fallDistance is the distance fallen since the player last left the ground; the bonus
            // is read here, before it is reset below.
            double fallHeight = player.fallDistance;

            // 仅当下落距离大于 1.5 格且仍在空中（未落地）时触发
            if (fallHeight > 1.5D && !player.onGround()) {

                // Each level stays 0 when its enchantment is missing from the registry or absent
                // from this stack.
                int densityLevel = 0;
                int breachLevel = 0;
                int windBurstLevel = 0;

                // 获取原版附魔注册表
                Registry<Enchantment> enchantmentRegistry = attacker.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

                // 提取“致密”等级
                Optional<Holder.Reference<Enchantment>> densityHolder = enchantmentRegistry.get(
                        ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("density"))
                );
                if (densityHolder.isPresent()) {
                    densityLevel = EnchantmentHelper.getItemEnchantmentLevel(densityHolder.get(), stack);
                }

                // 提取“破甲”等级
                Optional<Holder.Reference<Enchantment>> breachHolder = enchantmentRegistry.get(
                        ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("breach"))
                );
                if (breachHolder.isPresent()) {
                    breachLevel = EnchantmentHelper.getItemEnchantmentLevel(breachHolder.get(), stack);
                }

                // 提取“风爆”等级
                Optional<Holder.Reference<Enchantment>> windBurstHolder = enchantmentRegistry.get(
                        ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("wind_burst"))
                );
                if (windBurstHolder.isPresent()) {
                    windBurstLevel = EnchantmentHelper.getItemEnchantmentLevel(windBurstHolder.get(), stack);
                }

                // 每格下落伤害：基础 3.0 + 每级致密 +1.0
                float damagePerBlock = 3.0f + (densityLevel * 1.0f);
                // The bonus is fall × (3 + density): a 4-block fall with density 1 gives 16, on
                // top of the hit that triggered hurtEnemy.
                float extraDamage = (float) (fallHeight * damagePerBlock);

                // 破甲：按目标护甲值追加伤害
                if (breachLevel > 0) {
                    // Breach adds armour × 0.15 × level: 10 armour with breach 3 adds 4.5, so the
                    // example above becomes 20.5.
                    float totalArmor = target.getArmorValue();
                    float ignoredArmor = totalArmor * 0.15f * breachLevel;
                    extraDamage += ignoredArmor;
                }

                // 造成额外下落伤害
                target.hurt(attacker.damageSources().playerAttack(player), extraDamage);

                // Particles are sent only from a server level; on the client this step is skipped.
                if (target.level() instanceof ServerLevel serverLevel) {
                    // 生成大型风爆粒子
                    serverLevel.sendParticles(ParticleTypes.GUST_EMITTER_LARGE, target.getX(), target.getY() + 0.1, target.getZ(), 1, 0, 0, 0, 0);
                    // 渲染风粒子
                    serverLevel.sendParticles(ParticleTypes.GUST, target.getX(), target.getY() + 0.5, target.getZ(), 10, 0.5, 0.5, 0.5, 0.1);
                }

                // 清除剩余掉落高度，防止连续触发
                player.fallDistance = 0.0F;

                // 范围推开
                // 遍历该区域所有生物
                target.level().getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(3.0)).forEach(entity -> {
                    // 排除玩家自己和目标
                    if (entity != player && entity != target) {
                        // Each neighbour, other than the player and the target, is pushed away
                        // from the target with a horizontal length of 0.6 and a lift of 0.35.
                        Vec3 push = entity.position().subtract(target.position()).normalize().scale(0.60D);
                        entity.push(push.x, 0.35D, push.z);
                        entity.hurtMarked = true;
                    }
                });

                // 播放重锤落地音效
                target.level().playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 1.5f, 1.0f);

                // 自身弹射跳抛逻辑
                double bounceUp = 0.42D;
                // 应用 风爆 等级增益
                if (windBurstLevel > 0) {
                    // Wind burst replaces the default bounce of 0.42: level 1 gives 0.9 and level
                    // 2 gives 1.25.
                    bounceUp = 0.55D + (windBurstLevel * 0.35D);
                }

                // 保留水平速度，设置向上弹射速度
                Vec3 motion = player.getDeltaMovement();
                // Only the vertical speed is overwritten, so the player keeps moving the way they
                // were heading.
                player.setDeltaMovement(motion.x, bounceUp, motion.z);

                // 标记数据同步，使腾空冲力生效
                player.hurtMarked = true;
            }
        }

        // 执行父类默认逻辑
        super.hurtEnemy(stack, target, attacker);
    }
}
