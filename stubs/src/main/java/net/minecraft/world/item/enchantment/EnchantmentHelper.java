// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
	}

	public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
		int level = 0;
		// Checks every slot; Minecraft checks only the enchantment's own slots.
		for (EquipmentSlot slot : EquipmentSlot.values()) level = Math.max(level, getItemEnchantmentLevel(enchantment, entity.getItemBySlot(slot)));
		return level;
	}

	public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
		// Books also get ENCHANTMENTS, unlike Minecraft's stored enchantments.
		ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
		updater.accept(mutable);
		ItemEnchantments result = mutable.toImmutable();
		stack.set(DataComponents.ENCHANTMENTS, result);
		return result;
	}
}
