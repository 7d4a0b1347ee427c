/*
 * A block entity that holds the shoe rack's nine slots in a SimpleContainer. The menu uses that
 * container directly through getItems. A callback registered in the constructor calls this
 * entity's m_6596_ whenever the container reports a change. The two CompoundTag overrides copy the
 * slots between the container and the tag through a list sized to the container, using
 * ContainerHelper.
 */
package net.mcreator.emo.block.entity;

import net.mcreator.emo.init.ExtraOresModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ShoeRackBlockEntity extends BlockEntity {
	private final SimpleContainer stacks = new SimpleContainer(9);

	public ShoeRackBlockEntity(BlockPos position, BlockState state) {
		super(ExtraOresModBlockEntities.SHOE_RACK.get(), position, state);
		stacks.m_19164_(container -> this.m_6596_());
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// The list is sized to the container (nine) and prefilled with ItemStack.f_41583_, so the
		// loop below overwrites all nine slots, whatever the tag holds.
		NonNullList<ItemStack> items = NonNullList.m_122780_(stacks.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, items);
		for (int i = 0; i < items.size(); i++)
			stacks.m_6836_(i, items.get(i));
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		NonNullList<ItemStack> items = NonNullList.m_122780_(stacks.m_6643_(), ItemStack.f_41583_);
		// Slots are copied by index into a list the same size as the container before
		// ContainerHelper writes it into the tag.
		for (int i = 0; i < items.size(); i++)
			items.set(i, stacks.m_8020_(i));
		ContainerHelper.m_18973_(compound, items);
	}

	/**
	 * Returns the live container, not a copy; ShoeRackStorageMenu builds its slots on it, so edits
	 * in the menu change this entity's contents.
	 */
	public Container getItems() {
		return stacks;
	}
}
