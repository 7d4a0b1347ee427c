// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.f_58858_ = pos.immutable(); }
	public BlockPos m_58899_() { return f_58858_; }
	public void m_142466_(CompoundTag tag) {}
	protected void m_183515_(CompoundTag tag) {}
	// The game marks the chunk to be saved; the stand-in keeps no chunk storage.
	public void m_6596_() {}

	public CompoundTag m_187481_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		tag.putString("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
		return tag;
	}

	public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag) {
		BlockEntity blockEntity = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(ResourceLocation.parse(tag.getString("id").orElseThrow())).m_155264_(pos, state);
		blockEntity.m_142466_(tag);
		return blockEntity;
	}
}
