// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.projectile.Arrow> ARROW = register("arrow", EntityType.Builder.<net.minecraft.world.entity.projectile.Arrow>of(net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
	public static final EntityType<net.minecraft.world.entity.item.FallingBlockEntity> FALLING_BLOCK = register("falling_block", EntityType.Builder.<net.minecraft.world.entity.item.FallingBlockEntity>of(net.minecraft.world.entity.item.FallingBlockEntity::new, MobCategory.MISC).sized(0.98F, 0.98F));
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", EntityType.Builder.<LightningBolt>of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F));
	public static final EntityType<net.minecraft.world.entity.projectile.ThrownTrident> TRIDENT = register("trident", EntityType.Builder.<net.minecraft.world.entity.projectile.ThrownTrident>of(net.minecraft.world.entity.projectile.ThrownTrident::new, MobCategory.MISC).sized(0.5F, 0.5F));
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = register("item", EntityType.Builder.<net.minecraft.world.entity.item.ItemEntity>of(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = register("player", EntityType.Builder.<net.minecraft.world.entity.player.Player>of((type, level) -> null, MobCategory.MISC).sized(0.6F, 1.8F));
	public static final EntityType<net.minecraft.world.entity.monster.Creeper> CREEPER = register("creeper", EntityType.Builder.<net.minecraft.world.entity.monster.Creeper>of(net.minecraft.world.entity.monster.Creeper::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
	public static final EntityType<net.minecraft.world.entity.monster.ElderGuardian> ELDER_GUARDIAN = register("elder_guardian", EntityType.Builder.<net.minecraft.world.entity.monster.ElderGuardian>of(net.minecraft.world.entity.monster.ElderGuardian::new, MobCategory.MONSTER).sized(1.9975F, 1.9975F));
	public static final EntityType<net.minecraft.world.entity.monster.EnderMan> ENDERMAN = register("enderman", EntityType.Builder.<net.minecraft.world.entity.monster.EnderMan>of(net.minecraft.world.entity.monster.EnderMan::new, MobCategory.MONSTER).sized(0.6F, 2.9F));
	public static final EntityType<net.minecraft.world.entity.monster.Evoker> EVOKER = register("evoker", EntityType.Builder.<net.minecraft.world.entity.monster.Evoker>of(net.minecraft.world.entity.monster.Evoker::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
	public static final EntityType<net.minecraft.world.entity.projectile.EvokerFangs> EVOKER_FANGS = register("evoker_fangs", EntityType.Builder.<net.minecraft.world.entity.projectile.EvokerFangs>of(net.minecraft.world.entity.projectile.EvokerFangs::new, MobCategory.MISC).sized(0.5F, 0.8F));
	public static final EntityType<net.minecraft.world.entity.projectile.FishingHook> FISHING_BOBBER = register("fishing_bobber", EntityType.Builder.<net.minecraft.world.entity.projectile.FishingHook>of(net.minecraft.world.entity.projectile.FishingHook::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<net.minecraft.world.entity.monster.Phantom> PHANTOM = register("phantom", EntityType.Builder.<net.minecraft.world.entity.monster.Phantom>of(net.minecraft.world.entity.monster.Phantom::new, MobCategory.MONSTER).sized(0.9F, 0.5F));
	public static final EntityType<net.minecraft.world.entity.monster.Shulker> SHULKER = register("shulker", EntityType.Builder.<net.minecraft.world.entity.monster.Shulker>of(net.minecraft.world.entity.monster.Shulker::new, MobCategory.MONSTER).sized(1.0F, 1.0F));
	public static final EntityType<net.minecraft.world.entity.monster.Slime> SLIME = register("slime", EntityType.Builder.<net.minecraft.world.entity.monster.Slime>of(net.minecraft.world.entity.monster.Slime::new, MobCategory.MONSTER).sized(0.52F, 0.52F));
	public static final EntityType<net.minecraft.world.entity.projectile.Snowball> SNOWBALL = register("snowball", EntityType.Builder.<net.minecraft.world.entity.projectile.Snowball>of(net.minecraft.world.entity.projectile.Snowball::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<net.minecraft.world.entity.monster.warden.Warden> WARDEN = register("warden", EntityType.Builder.<net.minecraft.world.entity.monster.warden.Warden>of(net.minecraft.world.entity.monster.warden.Warden::new, MobCategory.MONSTER).sized(0.9F, 2.9F));
	EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
	public EntityDimensions getDimensions() { return this.dimensions; }
	private EntityType.EntityFactory<T> factory;
	private MobCategory category;

	public EntityType(EntityType.EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) { this.factory = factory; this.category = category; this.dimensions = dimensions; }
	public T create(net.minecraft.world.level.Level level, EntitySpawnReason reason) { return this.factory.create(this, level); }
	public T create(net.minecraft.server.level.ServerLevel level, java.util.function.Consumer<T> spawnFunction, net.minecraft.core.BlockPos pos, EntitySpawnReason reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
		T entity = this.create(level, reason);
		if (entity == null) return null;
		entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
		if (spawnFunction != null) spawnFunction.accept(entity);
		return entity;
	}
	public MobCategory getCategory() { return this.category; }
	public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.world.item.ItemStack stack, LivingEntity owner, net.minecraft.core.BlockPos pos, EntitySpawnReason reason, boolean shouldOffsetY, boolean shouldOffsetYMore) { T entity = this.create(level, null, pos, reason, shouldOffsetY, shouldOffsetYMore); if (entity != null) level.addFreshEntity(entity); return entity; }
	public static net.minecraft.resources.ResourceLocation getKey(EntityType<?> type) { return net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(type); }
	public static java.util.Optional<EntityType<?>> byString(String key) { net.minecraft.resources.ResourceLocation id = net.minecraft.resources.ResourceLocation.parse(key); return net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.containsKey(id) ? java.util.Optional.of(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getValue(id)) : java.util.Optional.empty(); }
	public String getDescriptionId() { net.minecraft.resources.ResourceLocation id = getKey(this); return "entity." + id.getNamespace() + "." + id.getPath(); }
	public net.minecraft.network.chat.Component getDescription() { return net.minecraft.network.chat.Component.translatable(this.getDescriptionId()); }
	private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
		net.minecraft.resources.ResourceKey<EntityType<?>> key = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, net.minecraft.resources.ResourceLocation.withDefaultNamespace(name));
		return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, net.minecraft.world.level.Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityType.EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

		private Builder(EntityType.EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
		public static <T extends Entity> EntityType.Builder<T> of(EntityType.EntityFactory<T> factory, MobCategory category) { return new EntityType.Builder<>(factory, category); }
		public EntityType.Builder<T> sized(float width, float height) { this.dimensions = EntityDimensions.scalable(width, height); return this; }
		public EntityType<T> build(net.minecraft.resources.ResourceKey<EntityType<?>> key) { return new EntityType<>(this.factory, this.category, this.dimensions); }
	}
}
