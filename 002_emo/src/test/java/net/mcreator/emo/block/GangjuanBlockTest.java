/*
 * Places the mod's GANGJUAN block in a fresh overworld and checks its outline shape. The outline
 * must be twelve boxes. Each box is a full block long on X and half a pixel thin in Y or Z, and
 * none of them covers the block centre, which leaves the middle hollow.
 */
package net.mcreator.emo.block;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GangjuanBlockTest {
	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@Test
	void outlineIsTwelveThinStripsAroundAnEmptyMiddle() {
		ServerLevel level = new MinecraftServer().overworld();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlock(pos, EmoModBlocks.GANGJUAN.get().defaultBlockState(), 3);
		VoxelShape shape = level.getBlockState(pos).getShape(level, pos);
		assertEquals(12, shape.toAabbs().size());
		AABB bounds = shape.bounds();
		assertEquals(0.5 / 16, bounds.minX, 1e-9);
		// Every strip is 1 long on X, and the union runs from 0.5/16 to 16.5/16. So the whole
		// outline sits half a pixel along +X, from 0.03125 to 1.03125.
		assertEquals(16.5 / 16, bounds.maxX, 1e-9);
		assertEquals(0, bounds.minY, 1e-9);
		assertEquals(1, bounds.maxZ, 1e-9);
		for (AABB strip : shape.toAabbs()) {
			assertEquals(1, strip.getXsize(), 1e-9);
			// A strip lying flat is thin in Y and a standing one is thin in Z, so the smaller of
			// the two sizes must be 0.03125.
			assertEquals(0.5 / 16, Math.min(strip.getYsize(), strip.getZsize()), 1e-9);
			assertFalse(strip.contains(0.5, 0.5, 0.5));
		}
	}
}
