/*
 * An unstackable epic-rarity item that carries a HEAVY_VALUE data component starting at 1000; its
 * tooltip shows that value minus 500 and adds a red warning when the result drops below zero.
 */
package net.mcreator.emo.item;

import java.util.function.Consumer;

import net.mcreator.emo.init.EmoModDataComponents;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class HeavytotemItem extends Item {

    /**
     * With the default of 1000, the tooltip shows 500 in grey.
     */
    public HeavytotemItem(Item.Properties properties) {
        // 构建流：设置物品不可堆叠，并赋予史诗稀有度与初始沉重度组件。
        super(properties.stacksTo(1).rarity(Rarity.EPIC).component(EmoModDataComponents.HEAVY_VALUE.get(), 1000));
    }


     // 重写工具提示显示逻辑，实现“沉重度”动态显示及负值警告。
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
        // If reading the component or building the text throws, the catch leaves both tooltip
        // lines out instead of failing the tooltip.
        try {
            // 读取数值：沉重值默认 1000
            int internalVal = stack.getOrDefault(EmoModDataComponents.HEAVY_VALUE.get(), 1000);

            // 数值换算：取基准值减去 500，得到显示值。
            int displayVal = internalVal - 500;

            // 渲染文字：根据重量正负显示不同颜色（正数灰，负数水蓝）。
            tooltipAdder.accept(Component.literal("沉重度: " + displayVal).withStyle(displayVal >= 0 ? ChatFormatting.GRAY : ChatFormatting.AQUA));

            // 当内部值低于 500（显示值为负）时展示警告。
            if (displayVal < 0) {
                // The warning appears from an internal value of 499, shown as -1 in aqua; 500
                // shows 0 in grey with no warning.
                tooltipAdder.accept(Component.literal("！！反重力异常！！").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
            }
        } catch (Exception e) {
            // 出错时不显示提示
        }
    }
}
