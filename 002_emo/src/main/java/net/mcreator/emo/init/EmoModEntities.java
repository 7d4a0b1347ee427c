/*
 * Registers the two emo entity types and supplies their default attributes. The register helper
 * wraps each builder in a supplier that builds the type with a resource key under emo when the
 * deferred register fires. @EventBusSubscriber has registerAttributes called when attributes are
 * created, and it calls get() on both holders, so both types must be registered by then.
 */
package net.mcreator.emo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import net.mcreator.emo.entity.HeavyMinecartEntity;
import net.mcreator.emo.entity.MinecarEntity;

@EventBusSubscriber
public class EmoModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "emo");
	public static final DeferredHolder<EntityType<?>, EntityType<MinecarEntity>> MINECAR = register("minecar", EntityType.Builder.<MinecarEntity>of(MinecarEntity::new, MobCategory.MISC));
	public static final DeferredHolder<EntityType<?>, EntityType<HeavyMinecartEntity>> HEAVY_MINECART = register("heavy_minecart", EntityType.Builder.<HeavyMinecartEntity>of(HeavyMinecartEntity::new, MobCategory.MISC));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is captured and built only when the supplier runs; the key given to build
		// carries the same id as the registry name, such as emo:minecar.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("emo", registryname))));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Both types need attribute sets here, built from the createAttributes methods on the
		// entity classes; the test checks that DefaultAttributes has a supplier for each.
		event.put(MINECAR.get(), MinecarEntity.createAttributes().build());
		event.put(HEAVY_MINECART.get(), HeavyMinecartEntity.createAttributes().build());
	}
}
