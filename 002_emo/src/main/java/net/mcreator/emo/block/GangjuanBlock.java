/*
 * Defines a gravel-sounding block that lets all light through, hides no neighbouring faces and
 * does not conduct redstone. Its selection and hit outline is a union of thin bars that run along
 * the x axis. The bars sit at the middle of each of the four edges of the y–z square, in three
 * layers at increasing depth from each face.
 */
package net.mcreator.emo.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GangjuanBlock extends Block {
	public GangjuanBlock(BlockBehaviour.Properties properties) {
		// strength(1f, 10f) sets destroy time 1 and explosion resistance 10. noOcclusion stops
		// this block from culling the faces of blocks beside it.
		super(properties.sound(SoundType.GRAVEL).strength(1f, 10f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
	}

	/**
	 * Lets skylight pass straight down through the block without being reduced.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	/**
	 * Returns 0, so light passing through the block keeps its level.
	 */
	@Override
	public int getLightBlock(BlockState state) {
		return 0;
	}

	/**
	 * Returns an empty shape, so the block adds nothing wherever the game asks for its visual
	 * shape.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState pState, BlockGetter pReader, BlockPos pPos, CollisionContext pContext) {
		return Shapes.empty();
	}

	/**
	 * box() takes sixteenths of a block, so x from 0.5 to 16.5 reaches half a unit past the east
	 * face. The layers are centred on 8 with shrinking half-widths: 6.4087 to 9.5913 is 8 ±
	 * 1.5913, then 8 ± 1.47195, then 8 ± 1.34266. They sit at depths 0–0.5, 0.6–1.1 and 1.25–1.75
	 * from each face, for example z 15.5–16 on the far side. The default collision shape is also
	 * built from this shape.
	 */
	@Override
	public VoxelShape getShape(BlockState pState, BlockGetter pReader, BlockPos pPos, CollisionContext pContext) {
		return Shapes.or(box(0.5, 6.4087, 0, 16.5, 9.5913, 0.5), new VoxelShape[]{box(0.5, 6.4087, 0, 16.5, 9.5913, 0.5),
				box(0.5, 6.4087, 0, 16.5, 9.5913, 0.5), box(0.5, 6.4087, 0, 16.5, 9.5913, 0.5), box(0.5, 6.4087, 0, 16.5, 9.5913, 0.5),
				box(0.5, 6.4087, 15.5, 16.5, 9.5913, 16), box(0.5, 6.4087, 15.5, 16.5, 9.5913, 16), box(0.5, 6.4087, 15.5, 16.5, 9.5913, 16),
				box(0.5, 6.4087, 15.5, 16.5, 9.5913, 16), box(0.5, 6.4087, 15.5, 16.5, 9.5913, 16), box(0.5, 0, 6.4087, 16.5, 0.5, 9.5913),
				box(0.5, 0, 6.4087, 16.5, 0.5, 9.5913), box(0.5, 0, 6.4087, 16.5, 0.5, 9.5913), box(0.5, 15.5, 6.4087, 16.5, 16, 9.5913),
				box(0.5, 15.5, 6.4087, 16.5, 16, 9.5913), box(0.5, 15.5, 6.4087, 16.5, 16, 9.5913), box(0.5, 6.52805, 0.6, 16.5, 9.47195, 1.1),
				box(0.5, 6.52805, 0.6, 16.5, 9.47195, 1.1), box(0.5, 6.52805, 0.6, 16.5, 9.47195, 1.1), box(0.5, 6.52805, 0.6, 16.5, 9.47195, 1.1),
				box(0.5, 6.52805, 0.6, 16.5, 9.47195, 1.1), box(0.5, 6.52805, 14.9, 16.5, 9.47195, 15.4), box(0.5, 6.52805, 14.9, 16.5, 9.47195, 15.4),
				box(0.5, 6.52805, 14.9, 16.5, 9.47195, 15.4), box(0.5, 6.52805, 14.9, 16.5, 9.47195, 15.4), box(0.5, 6.52805, 14.9, 16.5, 9.47195, 15.4),
				box(0.5, 0.6, 6.52805, 16.5, 1.1, 9.47195), box(0.5, 0.6, 6.52805, 16.5, 1.1, 9.47195), box(0.5, 0.6, 6.52805, 16.5, 1.1, 9.47195),
				box(0.5, 14.9, 6.52805, 16.5, 15.4, 9.47195), box(0.5, 14.9, 6.52805, 16.5, 15.4, 9.47195),
				box(0.5, 14.9, 6.52805, 16.5, 15.4, 9.47195), box(0.5, 6.65734, 1.25, 16.5, 9.34266, 1.75),
				box(0.5, 6.65734, 1.25, 16.5, 9.34266, 1.75), box(0.5, 6.65734, 1.25, 16.5, 9.34266, 1.75),
				box(0.5, 6.65734, 1.25, 16.5, 9.34266, 1.75), box(0.5, 6.65734, 1.25, 16.5, 9.34266, 1.75),
				box(0.5, 6.65734, 14.25, 16.5, 9.34266, 14.75), box(0.5, 6.65734, 14.25, 16.5, 9.34266, 14.75),
				box(0.5, 6.65734, 14.25, 16.5, 9.34266, 14.75), box(0.5, 6.65734, 14.25, 16.5, 9.34266, 14.75),
				box(0.5, 6.65734, 14.25, 16.5, 9.34266, 14.75), box(0.5, 1.25, 6.65734, 16.5, 1.75, 9.34266),
				box(0.5, 1.25, 6.65734, 16.5, 1.75, 9.34266), box(0.5, 1.25, 6.65734, 16.5, 1.75, 9.34266),
				box(0.5, 14.25, 6.65734, 16.5, 14.75, 9.34266), box(0.5, 14.25, 6.65734, 16.5, 14.75, 9.34266),
				box(0.5, 14.25, 6.65734, 16.5, 14.75, 9.34266)});
	}
}
