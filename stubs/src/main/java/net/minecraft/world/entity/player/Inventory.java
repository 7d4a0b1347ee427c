// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	private static final EquipmentSlot[] EQUIPMENT_SLOT_MAPPING = { EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND };
	private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
	/**
	 * Nothing here changes it, so the selected slot stays 0; the game moves it as the player picks
	 * hotbar slots.
	 */
	private int selected;
	public final Player player;
	public final Player f_35978_;

	public Inventory(Player player) { this.player = player; this.f_35978_ = player; }
	public int getContainerSize() { return INVENTORY_SIZE + EQUIPMENT_SLOT_MAPPING.length; }
	public ItemStack getItem(int i) { return i < INVENTORY_SIZE ? items.get(i) : player.getItemBySlot(EQUIPMENT_SLOT_MAPPING[i - INVENTORY_SIZE]); }
	public void setItem(int i, ItemStack stack) { if (i < INVENTORY_SIZE) items.set(i, stack); else player.setItemSlot(EQUIPMENT_SLOT_MAPPING[i - INVENTORY_SIZE], stack); }
	public boolean contains(Predicate<ItemStack> predicate) { for (int i = 0; i < getContainerSize(); i++) if (predicate.test(getItem(i))) return true; return false; }
	public int getSelectedSlot() { return selected; }
	public ItemStack getSelectedItem() { return items.get(selected); }
	public ItemStack setSelectedItem(ItemStack stack) { return items.set(selected, stack); }
}
