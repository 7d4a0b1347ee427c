// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.projectile;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	/**
	 * Tests points a quarter block apart and treats any non-air block as a hit; the game traces
	 * the exact ray against block shapes.
	 */
	public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
		Level level = projectile.level();
		Vec3 from = projectile.position();
		Vec3 motion = projectile.getDeltaMovement();
		List<Entity> near = level.getEntities(projectile, projectile.getBoundingBox().expandTowards(motion).inflate(1.0), filter);
		int steps = (int) Math.ceil(motion.length() * 4.0);
		for (int i = 0; i <= steps; i++) {
			Vec3 point = steps == 0 ? from : from.add(motion.scale((double) i / steps));
			for (Entity entity : near)
				if (entity.getBoundingBox().inflate(0.3).contains(point))
					return new EntityHitResult(entity, point);
			BlockPos pos = BlockPos.containing(point);
			if (!level.getBlockState(pos).isAir())
				return new BlockHitResult(point, Direction.getApproximateNearest(-motion.x, -motion.y, -motion.z), pos, false);
		}
		Vec3 to = from.add(motion);
		return BlockHitResult.miss(to, Direction.getApproximateNearest(motion.x, motion.y, motion.z), BlockPos.containing(to));
	}
}
