// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.CommonHooks;

public class DefaultAttributes {
	/**
	 * Far fewer entity types than the game, and these suppliers set only max health over the mob
	 * defaults, omitting values such as movement speed.
	 */
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = Map.ofEntries(
		Map.entry(EntityType.PLAYER, Player.createAttributes().build()),
		Map.entry(EntityType.CREEPER, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0).build()),
		Map.entry(EntityType.ELDER_GUARDIAN, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 80.0).build()),
		Map.entry(EntityType.ENDERMAN, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 40.0).build()),
		Map.entry(EntityType.EVOKER, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 24.0).build()),
		Map.entry(EntityType.PHANTOM, Mob.createMobAttributes().build()),
		Map.entry(EntityType.SHULKER, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 30.0).build()),
		Map.entry(EntityType.SLIME, Mob.createMobAttributes().build()),
		Map.entry(EntityType.WARDEN, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 500.0).build()));

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> livingEntity) { return CommonHooks.getAttributesView().getOrDefault(livingEntity, SUPPLIERS.get(livingEntity)); }
	public static boolean hasSupplier(EntityType<?> entityType) { return CommonHooks.getAttributesView().containsKey(entityType) || SUPPLIERS.containsKey(entityType); }
}
