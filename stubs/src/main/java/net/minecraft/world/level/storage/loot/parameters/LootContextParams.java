// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
	public static final ContextKey<Entity> THIS_ENTITY = ContextKey.vanilla("this_entity");
	public static final ContextKey<Vec3> ORIGIN = ContextKey.vanilla("origin");
	public static final ContextKey<ItemStack> TOOL = ContextKey.vanilla("tool");
}
