// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
	private final EntityType<?> defaultType;

	public SpawnEggItem(EntityType<? extends Mob> defaultType, Item.Properties properties) { super(properties); this.defaultType = defaultType; }

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
		BlockPos pos = context.getClickedPos();
		Direction direction = context.getClickedFace();
		BlockPos spawnPos = level.getBlockState(pos).getCollisionShape(level, pos).isEmpty() ? pos : pos.relative(direction);
		// Always spawns defaultType even if the stack names another entity, and clicked spawners
		// are not set, unlike Minecraft.
		if (this.defaultType.spawn(level, context.getItemInHand(), context.getPlayer(), spawnPos, EntitySpawnReason.SPAWN_ITEM_USE, true, !pos.equals(spawnPos) && direction == Direction.UP) != null) context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
