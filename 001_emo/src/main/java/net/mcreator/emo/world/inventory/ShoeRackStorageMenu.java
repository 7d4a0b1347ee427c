/*
 * A container menu for the shoe rack: nine rack slots, then the player's 27 inventory slots, then
 * 9 more, 45 in all. It reads a block position from the buffer. If a ShoeRackBlockEntity stands
 * there in the player's level, its slots bind to that entity's live container. Server and client
 * build the menu the same way, so each side binds to whatever rack it finds at that position.
 */
package net.mcreator.emo.world.inventory;

import net.mcreator.emo.block.entity.ShoeRackBlockEntity;
import net.mcreator.emo.init.ExtraOresModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShoeRackStorageMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	/**
	 * The fallback container, used when there is no buffer or no rack at the position; only this
	 * menu refers to it.
	 */
	private Container internal = new SimpleContainer(9);

	public ShoeRackStorageMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ExtraOresModMenus.SHOE_RACK_STORAGE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			if (this.world.m_7702_(pos) instanceof ShoeRackBlockEntity rack)
				this.internal = rack.getItems();
		}
		// Rack slots 0–8 sit in one row at y 18, x = 8 + 18·si; for example, slot 4 is at x 80.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(internal, si, 8 + si * 18, 18));
		// The index sj + (si+1)·9 skips inventory indices 0–8: row 0, column 0 is index 9, and row
		// 2, column 8 is 35, on rows at y 84, 102 and 120.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Inventory indices 0–8 go in the bottom row at y 142, so the menu's slot numbers end at
		// 44.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
