// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties properties;

	public BlockBehaviour(BlockBehaviour.Properties properties) {
		this.properties = properties;
	}

	public BlockBehaviour.Properties properties() {
		return this.properties;
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	protected FluidState getFluidState(BlockState state) {
		return Fluids.EMPTY.defaultFluidState();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return this.properties.hasCollision ? state.getShape(level, pos) : Shapes.empty();
	}

	protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return this.getShape(state, level, pos, context);
	}

	protected boolean propagatesSkylightDown(BlockState state) {
		return false;
	}

	protected int getLightBlock(BlockState state) {
		return this.propagatesSkylightDown(state) ? 0 : 1;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public static class Properties {
		public float destroyTime;
		public boolean isAir;
		public boolean hasCollision = true;

		public static BlockBehaviour.Properties of() { return new BlockBehaviour.Properties(); }
		public BlockBehaviour.Properties noCollission() { this.hasCollision = false; return this; }
		public BlockBehaviour.Properties setId(ResourceKey<Block> id) { return this; }
		/**
		 * The sound type is ignored here, while the game stores it for break, step and place
		 * sounds.
		 */
		public BlockBehaviour.Properties sound(SoundType soundType) { return this; }
		/**
		 * Only the destroy time is kept, and the explosion resistance is dropped; the game stores
		 * both on the properties.
		 */
		public BlockBehaviour.Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
		public BlockBehaviour.Properties strength(float strength) { return this.strength(strength, strength); }
		/**
		 * Does nothing here; in the game it marks the block to drop items only when mined with the
		 * correct tool.
		 */
		public BlockBehaviour.Properties requiresCorrectToolForDrops() { return this; }
		/**
		 * A no-op here; in the game it clears the occlusion flag so the block does not hide
		 * neighbouring faces.
		 */
		public BlockBehaviour.Properties noOcclusion() { return this; }
		public BlockBehaviour.Properties isRedstoneConductor(BlockBehaviour.StatePredicate predicate) { return this; }
		public BlockBehaviour.Properties air() { this.isAir = true; return this; }

		public static BlockBehaviour.Properties m_284310_() { return of(); }
		public BlockBehaviour.Properties m_60918_(SoundType soundType) { return sound(soundType); }
		public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) { return strength(destroyTime, explosionResistance); }
		public BlockBehaviour.Properties m_60978_(float strength) { return strength(strength); }
		public BlockBehaviour.Properties m_60955_() { return noOcclusion(); }
		public BlockBehaviour.Properties m_284180_(MapColor mapColor) { return this; }
		public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) { return this; }
		public BlockBehaviour.Properties m_60910_() { return noCollission(); }
		public BlockBehaviour.Properties m_222994_() { return this; }
		public BlockBehaviour.Properties m_278788_() { return this; }
		public BlockBehaviour.Properties m_278166_(PushReaction pushReaction) { return this; }
		public BlockBehaviour.Properties m_280170_() { return this; }
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}
}
