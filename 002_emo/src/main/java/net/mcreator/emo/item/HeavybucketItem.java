/*
 * Captures living non-player entities into a single-stack bucket and releases them one at a time,
 * newest first, keeping everything in the stack's custom data component under an "entities" list.
 * Right-clicking an entity on the server appends its type id, weight (max health cut to an int),
 * current health and display name, then removes the entity from the world. Sneak-right-clicking a
 * block on the server spawns the last entry beside the clicked face and pops it. The item name and
 * the capture check both sum the stored "bucket_weight" values, so the shown total and the 200 cap
 * read the same data.
 */
package net.mcreator.emo.item;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class HeavybucketItem extends Item {
    public HeavybucketItem(Properties properties) {
        super(properties.stacksTo(1)); // 禁止堆叠，确保实体数据不丢失
    }


     // 自定义物品显示名称。
     // 在基础名后缀中实时显示当前桶内累计的“沉重度”（已捕获生物的最大健康值之和）。
     @Override
     public Component getName(ItemStack stack) {
         // The sum is rebuilt from the stack every time the name is asked for; a missing entry or
         // a missing "bucket_weight" counts as 0, so stored entries of 20 and 10 show "(30/200)".
         int weight = 0;

         // 读取物品附加组件中存储的自定义数据
         CustomData data = stack.get(DataComponents.CUSTOM_DATA);
         // A bucket with no custom data at all, such as a freshly made one, shows a weight of 0.
         if (data != null) {
             // 提取 NBT 数据
             ListTag list = data.copyTag().getList("entities").orElse(new ListTag());

             // 遍历内部所有捕获的生物
             for (int i = 0; i < list.size(); i++) {
                 // 获取每个生物的 CompoundTag
                 CompoundTag eTag = list.getCompound(i).orElse(new CompoundTag());
                 // 从每个生物的 NBT 中读取 bucket_weight 并累加
                 weight += eTag.getInt("bucket_weight").orElse(0);
             }
         }

         // 将重量动态拼装到物品名后面，并设置为金色
         return Component.literal("沉重之桶 (" + weight + "/200)").withStyle(ChatFormatting.GOLD);
     }


     // 事件总线订阅器
     // 处理所有与物品桶交互的核心逻辑（捕获、释放）
     @EventBusSubscriber(modid = "emo")
     public static class HeavyBucketEvents {
         /**
          * Fires for each entity interaction; the client side falls through without changing
          * anything or cancelling, and all changes happen on the server.
          */
         @SubscribeEvent
         public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
             Player player = event.getEntity();
             Level world = event.getLevel();
             InteractionHand hand = event.getHand();

             // 获取玩家手持物品
             ItemStack stack = player.getItemInHand(hand);

             // 判定1：手持物品必须是本桶
             if (stack.getItem() instanceof HeavybucketItem) {
                 // Players, dead entities and non-living entities are ignored, and the event is
                 // then left uncancelled.
                 if (!world.isClientSide()
                         && event.getTarget() instanceof LivingEntity target
                         && !(target instanceof Player) // 判定2：不能捕获其他玩家
                         && target.isAlive()) {         // 判定3：目标必须存活

                     // 读取现有容量和内容
                     CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                     // The copy is edited and written back later; a bucket with no data starts
                     // from an empty tag.
                     CompoundTag tag = data != null ? data.copyTag() : new CompoundTag();
                     ListTag list = tag.getList("entities").orElse(new ListTag());

                     // 重量计算
                     int currentWeight = 0;
                     // The same weight sum as in getName, so the capacity check matches the number
                     // shown in the name.
                     for (int i = 0; i < list.size(); i++) {
                         CompoundTag eTag = list.getCompound(i).orElse(new CompoundTag());
                         currentWeight += eTag.getInt("bucket_weight").orElse(0);
                     }

                     // 获取目标重量
                     int addWeight = (int) target.getMaxHealth();

                     // 容量判定：总重量不能超过 200
                     if (currentWeight + addWeight > 200) {
                         player.displayClientMessage(
                                 Component.literal("桶太重了，装不下了！").withStyle(ChatFormatting.RED),
                                 true
                         );
                         // Cancelling a refused capture still stops other handling of the click,
                         // such as the mob's own right-click response.
                         event.setCanceled(true);
                         return;
                     }

                     // --- 捕获与序列化逻辑 ---
                     CompoundTag entityData = new CompoundTag();

                     // 保存实体类型 ID
                     entityData.putString("id", EntityType.getKey(target.getType()).toString());
                     // 保存重量
                     entityData.putInt("bucket_weight", addWeight);
                     // 保存实时血量
                     entityData.putFloat("health", target.getHealth());

                     // 保存生物的显示名称（如果有自定义名则用自定义名，否则用默认名）
                     String displayName = target.hasCustomName()
                             ? target.getCustomName().getString()
                             : target.getType().getDescription().getString();
                     // The release handler always turns this value into a custom name, so even a
                     // default type name comes back as a custom name.
                     entityData.putString("display_name", displayName);

                     // 追加到列表并更新数据组件
                     list.add(entityData);
                     tag.put("entities", list);


                     // The merge keeps any other custom data keys; because "entities" holds a list
                     // rather than a compound, the merge replaces the stored list with the
                     // appended one.
                     CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.merge(tag));

                     // 移除世界中的实体
                     target.discard();

                     // The entity is recorded in the stack before it is discarded, so its data is
                     // saved before it leaves the world.
                     player.displayClientMessage(
                             Component.literal("成功捕捉: " + displayName).withStyle(ChatFormatting.GREEN),
                             true
                     );
                     event.setCanceled(true);
                 }
             }
         }

         /**
          * Release handler: only a sneaking player on the server with the bucket in hand gets past
          * the first check.
          */
         @SubscribeEvent
         public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
             Player player = event.getEntity();
             Level world = event.getLevel();
             ItemStack stack = event.getItemStack();

             // 判定：手持物品是本桶 + 处于服务端 + 正在按住下蹲键
             if (stack.getItem() instanceof HeavybucketItem && !world.isClientSide() && player.isShiftKeyDown()) {
                 // With no data or an empty list, nothing happens and the click keeps its normal
                 // block behaviour.
                 CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                 if (data != null) {
                     CompoundTag tag = data.copyTag();
                     ListTag list = tag.getList("entities").orElse(new ListTag());

                     if (!list.isEmpty()) {
                         // --- 选取最后添加进来的生物 ---
                         int lastIndex = list.size() - 1;
                         // Taking the last index makes release last-in, first-out; a second
                         // sneak-click releases the entry captured before it.
                         CompoundTag entityData = list.getCompound(lastIndex).orElse(new CompoundTag());
                         String id = entityData.getString("id").orElse("");

                         // An entry without an id spawns nothing, but it is still popped below, so
                         // broken entries are dropped one click at a time.
                         if (!id.isEmpty()) {
                             // 寻找该生物类型并生成
                             EntityType.byString(id).ifPresent(type -> {
                                 Entity entity = type.create(world, EntitySpawnReason.MOB_SUMMONED);
                                 if (entity != null) {
                                     // 还原生物血量状态
                                     if (entity instanceof LivingEntity living) {
                                         // A missing "health" falls back to full health; the value
                                         // is applied after creation, so it stands in for the
                                         // type's starting health.
                                         living.setHealth(entityData.getFloat("health").orElse(living.getMaxHealth()));
                                     }
                                     // 还原生物名字
                                     if (entityData.contains("display_name")) {
                                         entity.setCustomName(
                                                 Component.literal(entityData.getString("display_name").orElse(""))
                                         );
                                     }

                                     // 计算释放坐标：在玩家点击的方块旁边
                                     BlockPos clickPos = event.getPos().relative(event.getFace());
                                     // The entity stands at the centre of the block next to the
                                     // clicked face: clicking the top of the block at (10, 64, -3)
                                     // places it at (10.5, 65, -2.5).
                                     entity.setPos(clickPos.getX() + 0.5, clickPos.getY(), clickPos.getZ() + 0.5);

                                     // 将生物添加进游戏世界
                                     world.addFreshEntity(entity);
                                 }
                             });

                             // 反馈提示
                             player.displayClientMessage(Component.literal("已释放: " + entityData.getString("display_name").orElse("生物")).withStyle(ChatFormatting.YELLOW), true);
                         }

                         // 从 ListTag 中移除最后一个实体
                         list.remove(lastIndex);

                         // 更新 ItemStack 中的数据
                         if (list.isEmpty()) {
                             // Removing the key rather than storing an empty list makes an emptied
                             // bucket hold the same data as one that was never filled apart from
                             // other keys, and the name then shows 0.
                             tag.remove("entities"); // 桶空了，清除 NBT 键
                         } else {
                             tag.put("entities", list); // 还有生物，保存更新后的列表
                         }

                         // 将更新后的 tag 写回物品
                         CustomData.set(DataComponents.CUSTOM_DATA, stack, tag);

                         // 取消事件，防止在释放生物后触发放置方块逻辑
                         event.setCanceled(true);
                     }
                 }
             }
         }
     }
}
