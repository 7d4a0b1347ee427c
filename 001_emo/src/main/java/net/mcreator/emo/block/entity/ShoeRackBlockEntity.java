package net.mcreator.emo.block.entity;

import net.mcreator.emo.init.ExtraOresModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ShoeRackBlockEntity extends BlockEntity {
	private final SimpleContainer stacks = new SimpleContainer(9);

	public ShoeRackBlockEntity(BlockPos position, BlockState state) {
		super(ExtraOresModBlockEntities.SHOE_RACK.get(), position, state);
	}

	public Container getItems() {
		return stacks;
	}
}
