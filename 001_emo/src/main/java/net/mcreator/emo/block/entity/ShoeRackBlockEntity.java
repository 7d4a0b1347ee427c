package net.mcreator.emo.block.entity;

import net.mcreator.emo.init.ExtraOresModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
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
		stacks.m_7797_(compound.m_128437_("Items", 10));
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128365_("Items", stacks.m_7927_());
	}

	public Container getItems() {
		return stacks;
	}
}
