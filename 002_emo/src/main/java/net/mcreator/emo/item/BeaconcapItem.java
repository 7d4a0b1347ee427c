package net.mcreator.emo.item;

import java.util.List;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class BeaconcapItem extends Item {
    public BeaconcapItem(Item.Properties properties) { super(properties.stacksTo(1).rarity(Rarity.EPIC)); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        Level world = context.getLevel();
        ItemStack itemstack = context.getItemInHand();

        if (player != null && !world.isClientSide() && world instanceof ServerLevel serverWorld) {
            // 防重逻辑：检查是否已经装备了信标
            boolean hasBeacon = false;
            // Only a falling beacon block counts, so other passengers do not block mounting.
            for (Entity passenger : player.getPassengers()) {
                if (passenger instanceof FallingBlockEntity fbe && fbe.getBlockState().is(Blocks.BEACON)) {
                    hasBeacon = true; break;
                }
            }

            if (!hasBeacon) {
                // 绑定本体
                FallingBlockEntity beaconEntity = FallingBlockEntity.fall(serverWorld, player.blockPosition().above(), Blocks.BEACON.defaultBlockState());
                // Pinning the age at the minimum keeps the falling block's own age counter from
                // ever climbing. inventoryTick repeats this on every tick.
                beaconEntity.time = Integer.MIN_VALUE;
                beaconEntity.setNoGravity(true); beaconEntity.dropItem = false; beaconEntity.setInvulnerable(true);
                // The true argument forces the mount past the usual riding checks.
                beaconEntity.startRiding(player, true);
                if (!player.getAbilities().instabuild) itemstack.shrink(1);
                return InteractionResult.SUCCESS;
            }
        }
        // Any path that does not mount a beacon returns here and leaves the stack untouched.
        return InteractionResult.CONSUME;
    }

    public void inventoryTick(ItemStack itemstack, ServerLevel serverWorld, Entity entity, net.minecraft.world.entity.EquipmentSlot slot) {
        if (!serverWorld.isClientSide() && entity instanceof Player player) {
            for (Entity passenger : player.getPassengers()) {
                if (passenger instanceof FallingBlockEntity fbe && fbe.getBlockState().is(Blocks.BEACON)) {
                    fbe.time = Integer.MIN_VALUE;
                    // 每秒对你所在位置刷新 12 秒 Buff
                    if (serverWorld.getGameTime() % 20 == 0) {
                        List<LivingEntity> targets = serverWorld.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(15.0));
                        for (LivingEntity target : targets) {
                            target.addEffect(new MobEffectInstance(MobEffects.SPEED, 240, 1, true, true));
                            target.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 240, 0, true, true));
                        }
                    }
                    serverWorld.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 2.4, player.getZ(), 2, 0.1, 0.2, 0.1, 0.01);
                }
            }
        }
    }

    // The stack is used up when the beacon is mounted, so the worn beacon is ticked from the player
    // while no cap is carried to tick it.
    @EventBusSubscriber(modid = "emo")
    public static class BeaconcapEvents {
        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            if (player.level() instanceof ServerLevel serverWorld && !player.getInventory().contains(stack -> stack.getItem() instanceof BeaconcapItem)) {
                // The empty stack and null slot are passed because inventoryTick reads neither; it
                // works from the player's passengers alone.
                EmoModItems.BEACONCAP.get().inventoryTick(ItemStack.EMPTY, serverWorld, player, null);
            }
        }
    }
}
