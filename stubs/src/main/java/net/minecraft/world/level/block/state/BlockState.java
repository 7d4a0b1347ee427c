// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	public Block getBlock() {
		return this.owner;
	}

	public Block m_60734_() {
		return this.owner;
	}

	public boolean is(Block block) {
		return this.owner == block;
	}

	public boolean is(TagKey<Block> tag) {
		return this.owner.tags.contains(tag);
	}

	public FluidState getFluidState() { return this.owner.getFluidState(this); }
	public boolean blocksMotion() { return !isAir() && this.owner.properties().hasCollision; }

	public boolean isAir() {
		return this.owner.properties().isAir;
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return this.owner.properties().destroyTime;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!this.values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this.owner);
		return (T) this.values.get(property);
	}

	/**
	 * Any property and value are accepted, and new combinations are cached in the owner's states
	 * map so equal maps share one instance. The game throws when the block does not define the
	 * property.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> next = new HashMap<>(this.values);
		next.put(property, value);
		if (next.equals(this.owner.defaultBlockState().values)) return this.owner.defaultBlockState();
		return this.owner.states.computeIfAbsent(next, k -> new BlockState(this.owner, next));
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return this.owner.getCollisionShape(this, level, pos, CollisionContext.empty());
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return this.getShape(level, pos, CollisionContext.empty());
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
		return this.owner.getShape(this, level, pos, context);
	}
}
