/*
 * Gives a mod totem held in the offhand a mass value, stored as a data component that defaults to
 * 1000 and is read by both handlers. onDeath spends 80 of it, floored at 1, to cancel the player's
 * death, heal and buff them, and blast living entities nearby. onPlayerTick shows the value as a
 * percent on the action bar each tick and turns it into vertical motion. A full totem sinks the
 * player in water, a drained one lifts them, and anvils in the inventory weigh them down. Above
 * height 310, a totem under 500 breaks.
 */
package net.mcreator.emo.handler;

import java.util.List;

import net.mcreator.emo.init.EmoModDataComponents;
import net.mcreator.emo.init.EmoModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(
   modid = "emo"
)
public class TotemPhysicsHandler {
   @SubscribeEvent
   public static void onDeath(LivingDeathEvent event) {
      if (event.getEntity() instanceof Player player) {
         ItemStack totem = player.getOffhandItem();
         if (totem.is(EmoModItems.HEAVYTOTEM.get())) {
            // The totem is kept and only loses mass: 1000 becomes 920, and 40 becomes 1 because of
            // the floor.
            int current = totem.getOrDefault(EmoModDataComponents.HEAVY_VALUE.get(), 1000);
            event.setCanceled(true);
            totem.set(EmoModDataComponents.HEAVY_VALUE.get(), Math.max(1, current - 80));
            player.level().broadcastEntityEvent(player, (byte)35);
            player.setHealth(10.0F);
            // Effects are cleared first, so only the four below remain. Durations are in ticks, so
            // 900 is 45 seconds, and amplifier 1 is level II.
            player.removeAllEffects();
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
            player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 120, 1));
            player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
            player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 600, 2));
            if (player.level() instanceof ServerLevel serverLevel) {
               serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, player.getX(), player.getY(), player.getZ(), 50, 1.5, 0.2, 1.5, 0.05);
               serverLevel.sendParticles(ParticleTypes.EXPLOSION, player.getX(), player.getY(), player.getZ(), 8, 1.0, 1.0, 1.0, 0.1);

               // The loop steps every 10 degrees from 0 to 350, for 36 points: sonic booms on a
               // circle of radius 2.2, and puffs on radius 1 drifting outward.
               for(int i = 0; i < 360; i += 10) {
                  double rad = Math.toRadians(i);
                  double dx = Math.cos(rad);
                  double dz = Math.sin(rad);
                  serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, player.getX() + dx * 2.2, player.getY() + 0.5, player.getZ() + dz * 2.2, 1, 0.0, 0.0, 0.0, 0.0);
                  serverLevel.sendParticles(ParticleTypes.POOF, player.getX() + dx, player.getY() + 0.1, player.getZ() + dz, 1, dx * 0.25, 0.1, dz * 0.25, 0.1);
               }

               double range = 8.5;
               double damageAmount = 25.0;
               // The box is inflated by 8.5 on every side, so its reach is a cube, not a sphere.
               List<Entity> entities = serverLevel.getEntities(player, player.getBoundingBox().inflate(range));

               for(Entity target : entities) {
                  if (target instanceof LivingEntity living && target != player) {
                     living.hurt(player.damageSources().explosion(player, player), (float)damageAmount);
                     // The direction is normalized in 3D, so a target well above or below gets
                     // less horizontal push. The upward 0.85 is fixed.
                     Vec3 dir = target.position().subtract(player.position()).normalize();
                     double force = 3.2;
                     target.setDeltaMovement(dir.x * force, 0.85, dir.z * force);
                     // Marking the target sends its new velocity to its client.
                     target.hurtMarked = true;
                  }
               }

               serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 2.0F, 0.8F);
               serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 1.2F, 0.5F);
            }
         }
      }

   }

   @SubscribeEvent
   public static void onPlayerTick(PlayerTickEvent.Post event) {
      Player player = event.getEntity();
      ItemStack totem = player.getOffhandItem();
      if (totem.is(EmoModItems.HEAVYTOTEM.get())) {
         int val = totem.getOrDefault(EmoModDataComponents.HEAVY_VALUE.get(), 1000);
         // Integer percent: 920 gives 92, 499 gives 49, and any value from 10 to 19 gives 1.
         int percent = val * 100 / 1000;
         if (val < 500 && player.getY() > 310.0) {
            // Shrinking the single stack removes the totem, so none of the status or lift code
            // runs on that tick.
            totem.shrink(1);
            player.displayClientMessage(Component.literal("它失去了所有质量，在虚空中崩解了...").withStyle(ChatFormatting.LIGHT_PURPLE), true);
         } else {
            ChatFormatting color;
            String status;
            if (percent > 50) {
               color = ChatFormatting.GRAY;
               status = " [质量稳定]";
            } else if (percent > 10) {
               color = ChatFormatting.AQUA;
               status = " [核心失稳]";
            } else if (percent > 1) {
               color = ChatFormatting.RED;
               status = " [极度危险]";
            } else {
               color = ChatFormatting.DARK_RED;
               status = " [质量失控]";
            }

            player.displayClientMessage(Component.literal("质量稳定性: ").append(Component.literal(percent + "%").withStyle(color)).append(status), true);
            // Above 500 in water, Y speed drops by 0.065 each tick.
            if (val > 500 && player.isInWater()) {
               player.setDeltaMovement(player.getDeltaMovement().add(0.0, -0.065, 0.0));
            }

            if (val <= 500) {
               // Lift grows as mass falls. After seven saves from 1000 the value is 440, giving 60
               // × 0.0032 = 0.192 per tick; at exactly 500 it is 0.
               double lift = (500 - val) * 0.0032;
               double weight = 0.0;
               if (val > 10) {
                  int anvilCount = 0;

                  // Every slot the inventory reports is scanned, and each anvil item counts, so
                  // one anvil cancels 0.225 of lift.
                  for(int i = 0; i < player.getInventory().getContainerSize(); ++i) {
                     if (player.getInventory().getItem(i).is(Items.ANVIL)) {
                        anvilCount += player.getInventory().getItem(i).getCount();
                     }
                  }

                  weight = anvilCount * 0.225;
               } else {
                  // At 10 or below, lift is a flat 0.22 and anvils are ignored.
                  lift = 0.22;
               }

               // With a value of 440 and one anvil, 0.192 - 0.225 leaves -0.033, a slight pull
               // downward.
               double finalY = lift - weight;
               if (finalY != 0.0) {
                  player.setDeltaMovement(player.getDeltaMovement().x, player.getDeltaMovement().y + finalY, player.getDeltaMovement().z);
                  player.hurtMarked = true;
                  if (finalY > 0.0) {
                     // Rising resets fall distance, so floating up does not build up fall damage.
                     player.fallDistance = 0.0F;
                  }
               }

               // Below 100 mass, sprinting on the ground adds a further 0.22 upward.
               if (val < 100 && player.onGround() && player.isSprinting()) {
                  player.addDeltaMovement(new Vec3(0.0, 0.22, 0.0));
               }
            }

         }
      }
   }
}
