/*
 * A fishing rod whose behaviour runs from inventoryTick on every server tick while it sits
 * anywhere in a player's inventory, acting on whatever hook player.fishing holds. Once that hook
 * touches water, it plays splash effects, rolls the built-in fishing loot table and throws one to
 * three picks from the result into the air as item entities, then discards the hook. While the
 * hook is out of water, each living entity other than the player within 0.8 blocks of the hook
 * takes mace-style damage scaled by the rod's density and breach levels, and the entities around
 * it are pushed back. Both branches discard the hook and clear player.fishing, which ends the
 * cast.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class Heavyfish2Item extends FishingRodItem {


    // 随机数生成器，用于后续调整掉落物数量及初速度。
    private static final Random RANDOM = new Random();


    public Heavyfish2Item(Properties properties) {
        super(properties);
    }




    // 物品刻触发器。只要这把鱼竿在玩家的物品栏中（哪怕没拿在手上），就会每刻执行一次。
    @Override
    public void inventoryTick(ItemStack stack, ServerLevel serverLevel, Entity entity, EquipmentSlot slot) {

        // 调用父类处理基础鱼竿逻辑
        super.inventoryTick(stack, serverLevel, entity, slot);

        // 判定逻辑：是玩家实体 + 已抛出浮漂
        if (entity instanceof Player player && player.fishing != null) {

            // 获取浮漂实体（钓鱼钩）对象
            FishingHook hook = player.fishing;

            // 判定浮漂是否已经接触到水
            if (hook.isInWater() || serverLevel.getFluidState(hook.blockPosition()).is(Fluids.WATER)) {

                // 第一步：渲染钓鱼爆炸视觉效果

                // 喷出原版最大的“风爆”发射器粒子，模拟重锤落水
                serverLevel.sendParticles(ParticleTypes.GUST_EMITTER_LARGE, hook.getX(), hook.getY() + 0.1, hook.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
                // 喷出高速飞溅的水花粒子，提供华丽的落水视觉反馈
                serverLevel.sendParticles(ParticleTypes.SPLASH, hook.getX(), hook.getY() + 0.5, hook.getZ(), 30, 0.5, 0.5, 0.5, 0.2);

                // 第二步：播放钓鱼出水音效

                // 播放重锤砸地的声音，音量设为 1.5
                serverLevel.playSound(null, hook.getX(), hook.getY(), hook.getZ(), SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 1.5f, 1.0f);

                // 播放高速出水声，作为钓鱼成功的听觉确认
                serverLevel.playSound(null, hook.getX(), hook.getY(), hook.getZ(), SoundEvents.PLAYER_SPLASH_HIGH_SPEED, SoundSource.PLAYERS, 1.2f, 1.0f);

                // 第三步：调用原版钓鱼战利品系统

                LootParams lootParams = new LootParams.Builder(serverLevel)
                        .withParameter(LootContextParams.ORIGIN, hook.position()) // 设置掉落起始坐标
                        .withParameter(LootContextParams.TOOL, stack) // 设置当前使用的工具（即本鱼竿）
                        .withParameter(LootContextParams.THIS_ENTITY, hook) // 设置实体上下文
                        .create(LootContextParamSets.FISHING);

                // 获取原版内置钓鱼战利品表
                LootTable lootTable = serverLevel.getServer().reloadableRegistries().getLootTable(BuiltInLootTables.FISHING);

                // 基于战利品参数生成随机物品列表
                List<ItemStack> rewards = lootTable.getRandomItems(lootParams);

                // An empty loot result spawns nothing, but the hook is still discarded below.
                // Picks are drawn with replacement, so a roll that returns only a cod with a count
                // of 3 throws three cod; each pick is copied so that every item entity owns its
                // own stack.
                if (rewards != null && !rewards.isEmpty()) {
                    // 每次钓鱼产出 1 到 3 件随机物品
                    int rewardCount = 1 + RANDOM.nextInt(3);

                    // 循环生成实体奖励物
                    for (int i = 0; i < rewardCount; i++) {
                        // 随机挑选掉落物池中的一个物品并拷贝其堆叠
                        ItemStack rewardStack = rewards.get(RANDOM.nextInt(rewards.size())).copy();

                        // 确保掉落物非空
                        if (!rewardStack.isEmpty()) {
                            // 创建物品实体——世界中真实的掉落物品对象
                            ItemEntity itemEntity = new ItemEntity(serverLevel, hook.getX(), hook.getY() + 0.5, hook.getZ(), rewardStack);

                            // 随机初速度：向四周及上方扬起
                            itemEntity.setDeltaMovement(
                                    (RANDOM.nextDouble() - 0.5) * 0.3,  // X 轴随机偏移
                                    0.4 + RANDOM.nextDouble() * 0.3,    // Y 轴向上喷射
                                    (RANDOM.nextDouble() - 0.5) * 0.3   // Z 轴随机偏移
                            );
                            // 将物品掉落实体生成进世界
                            serverLevel.addFreshEntity(itemEntity);
                        }
                    }
                }

                // 第四步：钓鱼完成后的状态强制重置

                // 销毁世界里的浮漂实体，实现自动收杆效果
                hook.discard();

                // 清除浮漂对玩家的引用，允许玩家再次抛竿
                player.fishing = null;
                // Returning here keeps the damage branch from running on the same tick against a
                // hook that is already discarded.
                return;
            }


            // 如果浮漂还在空中，执行范围杀伤

            // 搜索浮漂边界框外扩 0.8 格范围内的生物
            serverLevel.getEntitiesOfClass(LivingEntity.class, hook.getBoundingBox().inflate(0.8)).forEach(target -> {
                        // Each living entity in the box is handled in turn, so several entities
                        // near the hook on one tick are all hit, and the hook discard and reset
                        // below repeat for each of them.
                        if (target != player && target.isAlive()) {


                            // Both levels stay 0 when the enchantment is missing from the registry
                            // or absent from the rod.
                            int densityLevel = 0;
                            int breachLevel = 0;

                            // The registry lookup and both enchantment reads run again for each
                            // target, although they depend only on the player and the rod.
                            Registry<Enchantment> enchantmentRegistry = player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

                            // 提取致密等级
                            Optional<Holder.Reference<Enchantment>> densityHolder = enchantmentRegistry.get(
                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("density"))
                            );
                            // Enchantments are looked up by their vanilla keys "density" and
                            // "breach"; a registry without them leaves the level at 0.
                            if (densityHolder.isPresent()) {
                                densityLevel = EnchantmentHelper.getItemEnchantmentLevel(densityHolder.get(), stack);
                            }

                            // 提取破甲等级
                            Optional<Holder.Reference<Enchantment>> breachHolder = enchantmentRegistry.get(
                                    ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("breach"))
                            );
                            if (breachHolder.isPresent()) {
                                breachLevel = EnchantmentHelper.getItemEnchantmentLevel(breachHolder.get(), stack);
                            }

                            //  计算每格伤害：固定基础伤害 3.0 + 每级致密 +1.0
                            float damagePerBlock = 3.0f + (densityLevel * 1.0f);

                            // 基础重锤落地伤害系数 10.0，乘以每格伤害
                            float baseMaceDamage = 10.0f * damagePerBlock;

                            // 对单体添加破甲护甲穿透增益
                            if (breachLevel > 0) {

                                // The damage is 10 × (3 + density) plus armour × 0.15 × breach:
                                // density 2 gives 50, and against 20 armour with breach 4 it gains
                                // 12 more, for 62 in total.
                                baseMaceDamage += (target.getArmorValue() * 0.15f * breachLevel);
                            }

                            // 造成基于重锤规则的单体高伤害
                            target.hurt(player.damageSources().playerAttack(player), baseMaceDamage);

                            // 冲击波视觉动画
                            serverLevel.sendParticles(ParticleTypes.GUST_EMITTER_LARGE, target.getX(), target.getY() + 0.1, target.getZ(), 1, 0, 0, 0, 0);

                            // 绘制风粒子
                            serverLevel.sendParticles(ParticleTypes.GUST, target.getX(), target.getY() + 0.5, target.getZ(), 12, 0.4, 0.4, 0.4, 0.05);

                            // 推开目标周围 3.5 格内的生物
                            serverLevel.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(3.5)).forEach(aroundEntity -> {
                                // The push runs from the target outward with a horizontal length
                                // of 0.7 and a fixed lift of 0.4; an entity at exactly the
                                // target's position gets a zero direction from normalize and so
                                // gets only the lift.
                                if (aroundEntity != player && aroundEntity != target) {
                                    Vec3 push = aroundEntity.position().subtract(target.position()).normalize().scale(0.7);
                                    aroundEntity.push(push.x, 0.4, push.z);
                                    // Setting hurtMarked makes the server send the new velocity to
                                    // clients, so the push shows at once.
                                    aroundEntity.hurtMarked = true;
                                }
                            });

                            // 播放沉重震荡音效
                            serverLevel.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 1.6f, 1.0f);

                            // 强制收竿
                            hook.discard();
                            // Clearing the reference lets the player cast again; the same hook is
                            // discarded once for each target hit on this tick.
                            player.fishing = null;
                        }
                    });
        }
    }
}
