/*
 * Implements a single-count item whose custom data holds three counters (training, adaptation and
 * strain) and turns them into player buffs, a falling-item attack and an overload penalty.
 * Right-clicking adds training and strain, and it is the only place where adaptation rises. On
 * each server player tick, the highest adaptation among all copies in the inventory sets the
 * health and attack modifiers and the wall climb. Then either the held copy gains strain or, when
 * none is held, every copy sheds strain. Going past the strain cap drops the held copy and applies
 * Weakness IV, which use() checks to refuse training. A thrown copy falling onto a living entity
 * deals fall damage that scales with its adaptation.
 */
package net.mcreator.emo.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "emo")
public class YalingItem extends Item {
    /**
     * Fixed modifier ids let updateAttr find and replace its own modifier, so a player carries at
     * most one health and one attack modifier from this item, however many copies they hold.
     */
    private static final ResourceLocation HEALTH_MOD_ID = ResourceLocation.fromNamespaceAndPath("emo", "yaling_health");
    private static final ResourceLocation STRENGTH_MOD_ID = ResourceLocation.fromNamespaceAndPath("emo", "yaling_strength");

    public YalingItem(Item.Properties properties) {
        // Forcing a stack size of 1 keeps the counters per single item, and it lets setCount(0) in
        // the overload path remove the whole held copy.
        super(properties.stacksTo(1));
    }

    @Override
    public Component getName(ItemStack stack) {
        return super.getName(stack).copy().withStyle(ChatFormatting.DARK_PURPLE).withStyle(ChatFormatting.BOLD);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, tooltip, flag);
        // The level shown is this stack's own adaptation, not the inventory-wide maximum that the
        // tick logic uses.
        int lv = getTagInt(stack, "adaptation");
        tooltip.accept(Component.literal("“你的身体会记住每一次痛苦。”").withStyle(ChatFormatting.GRAY).withStyle(ChatFormatting.ITALIC));
        tooltip.accept(Component.literal(" "));
        tooltip.accept(Component.literal("● 当前适应等级: ").withStyle(ChatFormatting.GOLD).append(Component.literal("Lv." + lv).withStyle(ChatFormatting.YELLOW)));
        tooltip.accept(Component.literal("● 训练效应: ").withStyle(ChatFormatting.AQUA).append(Component.literal("持有时身体会不断产生生理适应").withStyle(ChatFormatting.WHITE)));
        // The threshold 50 matches the check in handleClimbingLogic, so this line appears exactly
        // when the stack by itself could unlock climbing.
        if (lv >= 50) tooltip.accept(Component.literal("● 蜘蛛之触: ").withStyle(ChatFormatting.LIGHT_PURPLE).append(Component.literal("肌肉极度发达，按住W贴墙可向上攀爬").withStyle(ChatFormatting.WHITE)));
        tooltip.accept(Component.literal("● 坠落打击: ").withStyle(ChatFormatting.RED).append(Component.literal("它会随着你的适应程度变得愈发沉重").withStyle(ChatFormatting.WHITE)));
        tooltip.accept(Component.literal(" "));
        tooltip.accept(Component.literal("⚠ 警告: 超过生理极限会导致肌肉炸裂和严重脱力。").withStyle(ChatFormatting.DARK_RED));
    }

    /**
     * Every counter read goes through here. A missing key makes get return null, and the resulting
     * exception is caught, so absent data reads as 0.
     */
    private int getTagInt(ItemStack stack, String key) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data != null) {
            try {
                String raw = data.copyTag().get(key).toString();
                // Every character except 0–9 is removed before parsing. A result with no digits,
                // or one too long for an int, throws and falls back to 0.
                return Integer.parseInt(raw.replaceAll("[^0-9]", ""));
            } catch (Exception e) { return 0; }
        }
        return 0;
    }

    @Override
    public InteractionResult use(Level world, Player entity, InteractionHand hand) {
        ItemStack stack = entity.getItemInHand(hand);
        // Amplifier 4 is the Weakness level that handleTrainingLogic applies on overload, so
        // training stays locked until that penalty expires.
        if (entity.hasEffect(MobEffects.WEAKNESS) && entity.getEffect(MobEffects.WEAKNESS).getAmplifier() >= 4) {
            if (!world.isClientSide()) entity.displayClientMessage(Component.literal("§c你已力竭，无法进行适应性训练！"), true);
            return InteractionResult.FAIL;
        }
        if (!world.isClientSide()) {
            int training = getTagInt(stack, "training");
            int adaptation = getTagInt(stack, "adaptation");
            int strain = getTagInt(stack, "strain");
            // Values are read before the update, so the level-up test uses the new training total.
            // For example, training 60 at adaptation 0 becomes 110, which reaches (0+1)*100 and
            // gives adaptation 1. At most one level is gained per use, even if training is far
            // ahead.
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
                tag.putInt("training", training + 50);
                tag.putInt("strain", strain + 120);
                if (training + 50 >= (adaptation + 1) * 100) tag.putInt("adaptation", adaptation + 1);
            });
            world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 0.6F, 1.2F);
        }
        return InteractionResult.SUCCESS;
    }

    // --- 逻辑处理核心 ---

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        // Only item entities on the server are handled, so damage and knockback run in one place.
        if (event.getEntity() instanceof ItemEntity itemEntity && !itemEntity.level().isClientSide) {
            ItemStack stack = itemEntity.getItem();
            // The item must be falling faster than 0.2 blocks per tick and be older than 5 ticks.
            // That skips items resting on the ground and the first frames after a throw.
            if (stack.getItem() instanceof YalingItem && itemEntity.getDeltaMovement().y < -0.2 && itemEntity.tickCount > 5) {
                Level world = itemEntity.level();
                // The box is stretched 0.6 blocks downward, so entities just below the falling
                // item are caught before it lands.
                AABB hitBox = itemEntity.getBoundingBox().expandTowards(0, -0.6, 0);
                List<LivingEntity> targets = world.getEntitiesOfClass(LivingEntity.class, hitBox);
                for (LivingEntity target : targets) {
                    // The thrower is exempt only during the item's first 20 ticks, so a player can
                    // still be hit by their own item dropped from higher up.
                    if (itemEntity.getOwner() != null && itemEntity.getOwner().equals(target) && itemEntity.tickCount < 20) continue;
                    int lv = ((YalingItem) stack.getItem()).getTagInt(stack, "adaptation");
                    // Damage grows by 0.5 per adaptation level, so level 10 gives 4 + 5 = 9.
                    float damage = 4.0F + (lv * 0.5F);
                    target.hurt(world.damageSources().fall(), damage);
                    target.setDeltaMovement(new Vec3(target.getDeltaMovement().x, 0.45 + (lv * 0.01), target.getDeltaMovement().z));
                    // Marking the target as hurt makes the server send its new upward velocity to
                    // clients.
                    target.hurtMarked = true;
                    // The item bounces upward, so its vertical speed no longer passes the falling
                    // check and it can't hit again on the next tick.
                    itemEntity.setDeltaMovement(new Vec3(itemEntity.getDeltaMovement().x, 0.5, itemEntity.getDeltaMovement().z));
                    if (world instanceof ServerLevel serverWorld) {
                        serverWorld.sendParticles(ParticleTypes.EXPLOSION, target.getX(), target.getY() + 0.5, target.getZ(), 5, 0.1, 0.1, 0.1, 0.05);
                    }
                    world.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.8F, 1.3F);
                    // Returning after the first target limits each tick to one hit.
                    return;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide) return;

        // The maximum is taken over every copy in the inventory, so buffs and climbing follow the
        // best copy carried, held or not.
        int maxAdaptation = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof YalingItem) {
                int lv = ((YalingItem) stack.getItem()).getTagInt(stack, "adaptation");
                if (lv > maxAdaptation) maxAdaptation = lv;
            }
        }

        // This runs every tick, even at level 0, so buffs are removed when no copy remains, since
        // the value 0 clears the modifier.
        applyPermanentAttributes(player, maxAdaptation);
        handleClimbingLogic(player, maxAdaptation);

        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        if (!(main.getItem() instanceof YalingItem) && !(off.getItem() instanceof YalingItem)) {
            handleRestingLogic(player);
        } else {
            // The main hand wins when both hands hold a copy. Strain is charged to that stack,
            // while its growth and cap use the inventory maximum.
            ItemStack active = (main.getItem() instanceof YalingItem) ? main : off;
            handleTrainingLogic(player, active, maxAdaptation);
        }
    }

    private static void handleClimbingLogic(Player player, int lv) {
        // The check repeats every tick while the player touches a wall. The 10-tick effects
        // therefore last briefly after the player leaves it.
        if (lv >= 50 && player.horizontalCollision) {
            player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 10, 1, false, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 10, 1, false, false, false));
            // Resetting fall distance on each wall-touching tick avoids fall damage for the height
            // climbed so far.
            player.fallDistance = 0;
            if (player.level() instanceof ServerLevel sl && sl.random.nextFloat() < 0.1f) {
                sl.sendParticles(ParticleTypes.CRIT, player.getX(), player.getY() + 0.1, player.getZ(), 1, 0.1, 0.1, 0.1, 0.02);
            }
        }
    }

    private static void applyPermanentAttributes(Player player, int lv) {
        // 每 5 级 +2 生命上限，每 10 级 +1 攻击力
        double healthVal = (lv / 5) * 2.0;
        // Integer division gives stepwise bonuses. At level 17, 17/5 = 3 gives +6.0 health and
        // 17/10 = 1 gives +1.0 attack.
        updateAttr(player, Attributes.MAX_HEALTH, HEALTH_MOD_ID, healthVal);

        double damageVal = (lv / 10) * 1.0;
        updateAttr(player, Attributes.ATTACK_DAMAGE, STRENGTH_MOD_ID, damageVal);
    }

    /**
     * 数值变化时替换指定 ID 的属性修改器
     */
    private static void updateAttr(Player player, Holder<Attribute> attr, ResourceLocation id, double val) {
        AttributeInstance inst = player.getAttribute(attr);
        if (inst != null) {
            // 通过 ID 获取现有修改器
            AttributeModifier mod = inst.getModifier(id);
            // The modifier is replaced only when the amount changes, so per-tick calls mostly do
            // nothing. The amounts are whole multiples, so exact comparison holds.
            if (mod == null || mod.amount() != val) {
                // 移除旧修改器
                inst.removeModifier(id);
                // A zero value leaves the attribute with no modifier rather than a zero one.
                // Transient modifiers aren't saved with the player, but this method rebuilds them
                // every tick.
                if (val > 0) {
                    // 添加临时修改器
                    inst.addTransientModifier(new AttributeModifier(id, val, AttributeModifier.Operation.ADD_VALUE));
                }
            }
        }
    }

    private static void handleTrainingLogic(Player player, ItemStack stack, int lv) {
        YalingItem item = (YalingItem) stack.getItem();
        int strain = item.getTagInt(stack, "strain");
        int exp = item.getTagInt(stack, "training");

        // Strain per tick shrinks with level. Level 0 gives 8, level 100 gives 4, and from level
        // 190 on, 8 * 0.05 truncates to 0, which the max raises to 1.
        float factor = (float) Math.max(0.05, 1.0 - (lv / 200.0));
        int newStrain = strain + Math.max(1, (int)(8.0f * factor));

        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putInt("strain", newStrain);
            // Holding the item adds one training point per tick, but adaptation only rises through
            // use().
            tag.putInt("training", exp + 1);
        });

        // At level 0 the cap is 3000, reached after 375 ticks of holding at 8 strain per tick.
        int maxCap = 3000 + (lv * 100);
        // The pre-increment training value is passed, so the experience bar lags one tick behind
        // the stored value.
        renderTrainingUI(player, newStrain, maxCap, lv, exp);

        if (newStrain > maxCap) {
            // The copy is taken after the update, so the dropped item keeps its over-cap strain.
            // Strain only drains through handleRestingLogic while a copy sits unheld in the
            // inventory.
            player.drop(stack.copy(), true);
            stack.setCount(0);

            // 同步容器状态
            if (player instanceof ServerPlayer sp) {
                // The held slot was emptied directly, so the menus are pushed to the client to
                // show the empty hand.
                sp.containerMenu.broadcastChanges();
                sp.inventoryMenu.sendAllDataToRemote();
            }

            // The penalty lasts 200 ticks plus 10 per level, so level 20 gives 400 ticks.
            // Amplifier 4 is what use() checks.
            int penaltyTicks = 200 + (lv * 10);
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, penaltyTicks, 4));
            player.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, penaltyTicks, 4));
            player.displayClientMessage(Component.literal("§4§l肌肉炸裂！身体进入力竭状态！").withStyle(ChatFormatting.BOLD), true);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_HURT, SoundSource.PLAYERS, 1.0f, 0.5f);
        }
    }

    private static void handleRestingLogic(Player player) {
        // Recovery runs every 10 game ticks rather than every tick. Each pass removes 200 strain,
        // so 3000 strain clears in 15 passes, or 150 ticks.
        if (player.level().getGameTime() % 10 == 0) {
            int totalLeft = 0;
            boolean any = false;
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() instanceof YalingItem item) {
                    int strain = item.getTagInt(stack, "strain");
                    if (strain > 0) {
                        // Strain is clamped at 0, so a stack with 150 strain ends at 0, not −50.
                        int next = Math.max(0, strain - 200);
                        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("strain", next));
                        totalLeft += next;
                        any = true;
                    }
                }
            }
            // The message appears only while at least one copy still had strain at the start of
            // this pass.
            if (any) {
                player.displayClientMessage(Component.literal("§b♨ 恢复中... 总疲劳: §f" + totalLeft), true);
            }
        }
    }

    private static void renderTrainingUI(Player player, int strain, int maxCap, int lv, int exp) {
        // The ratio can exceed 1 on the overload tick, filling all ten cells and showing more than
        // 100%.
        float sRatio = (float) strain / maxCap;
        // Only the progress within the current hundred counts. For example, 250 training gives
        // 0.5, and 0.5 * 5 = 2.5 truncates to 2 filled circles.
        float eRatio = (exp % 100) / 100.0f;
        String sBar = "§8[" + (sRatio > 0.8 ? "§c" : "§a");
        // The cell count is truncated, so 1500 of 3000 strain fills 5 of 10 cells. The bar turns
        // red above 80%.
        for (int i = 0; i < 10; i++) sBar += (i < (int)(sRatio * 10) ? "■" : "□");
        String eBar = "§8[§e";
        for (int i = 0; i < 5; i++) eBar += (i < (int)(eRatio * 5) ? "●" : "○");

        // The bonus figures repeat the integer formulas of applyPermanentAttributes and are sent
        // to the action bar rather than chat.
        player.displayClientMessage(Component.literal("§lLv." + lv + " ")
                .append(Component.literal(sBar + " §f负荷 " + (int)(sRatio * 100) + "% "))
                .append(Component.literal(eBar + " §6EXP "))
                .append(Component.literal(" §d❤+" + (lv / 5 * 2) + " §c⚔+" + (lv / 10))), true);
    }
}
