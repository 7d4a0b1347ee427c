// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipmentItems = new EnumMap<>(EquipmentSlot.class);
	private float health, absorptionAmount;
	protected float lastHurt;
	public int hurtTime, hurtDuration, deathTime, swingTime;
	public boolean swinging;
	protected boolean dead;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private DamageContainer damageContainer;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.setHealth(this.getMaxHealth());
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
	}

	public EntityDimensions getDimensions(Pose pose) { return getDefaultDimensions(pose); }
	protected EntityDimensions getDefaultDimensions(Pose pose) { return getType().getDimensions(); }
	public AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.getInstance(a); }
	public double getAttributeValue(Holder<Attribute> a) { return attributes.getValue(a); }
	public float getHealth() { return health; }
	public void setHealth(float h) { health = Math.max(0.0F, Math.min(h, getMaxHealth())); }
	public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
	public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }
	public float getAbsorptionAmount() { return absorptionAmount; }
	public void setAbsorptionAmount(float a) { absorptionAmount = Math.max(0.0F, a); }
	public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }
	public boolean isPushable() { return isAlive(); }
	public boolean isPickable() { return !isRemoved(); }

	public boolean hasEffect(Holder<MobEffect> e) { return activeEffects.containsKey(e); }
	public MobEffectInstance getEffect(Holder<MobEffect> e) { return activeEffects.get(e); }
	public final boolean addEffect(MobEffectInstance e) { return addEffect(e, null); }
	public boolean addEffect(MobEffectInstance e, Entity source) {
		MobEffectInstance old = activeEffects.get(e.getEffect());
		boolean changed = false;
		if (old == null) { activeEffects.put(e.getEffect(), e); changed = true; } else if (old.update(e)) changed = true;
		e.onEffectStarted(this);
		return changed;
	}
	public boolean removeAllEffects() { boolean any = !activeEffects.isEmpty(); activeEffects.clear(); return any; }
	protected void tickEffects() { if (level() instanceof ServerLevel sl) activeEffects.values().removeIf(e -> !e.tickServer(sl, this, () -> {})); }

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
	public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public void swing(InteractionHand hand) { swing(hand, false); }
	public void swing(InteractionHand hand, boolean updateSelf) { if (!swinging || swingTime >= 3 || swingTime < 0) { swingTime = -1; swinging = true; } }
	protected void updateSwingTime() { if (swinging) { if (++swingTime >= 6) { swingTime = 0; swinging = false; } } else swingTime = 0; }

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) { useItem = stack; useItemRemaining = stack.getUseDuration(this); usedHand = hand; }
	}
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public int getUseItemRemainingTicks() { return useItemRemaining; }
	public InteractionHand getUsedItemHand() { return usedHand; }
	protected void updatingUsingItem() {
		if (!isUsingItem()) return;
		if (getItemInHand(usedHand).getItem() == useItem.getItem()) { useItem = getItemInHand(usedHand); updateUsingItem(useItem); } else stopUsingItem();
	}
	protected void updateUsingItem(ItemStack stack) {
		if (getUseItemRemainingTicks() > 0) stack.onUseTick(level(), this, getUseItemRemainingTicks());
		if (--useItemRemaining <= 0 && !level().isClientSide) completeUsingItem();
	}
	protected void completeUsingItem() {
		if (!isUsingItem()) return;
		if (useItem != getItemInHand(usedHand)) { releaseUsingItem(); return; }
		ItemStack result = useItem.finishUsingItem(level(), this);
		if (result != useItem) setItemInHand(usedHand, result);
		stopUsingItem();
	}
	public void releaseUsingItem() { if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, getUseItemRemainingTicks()); stopUsingItem(); }
	public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

	/**
	 * Unlike the game, the cooldown branch ignores the bypasses_cooldown tag, and no
	 * LivingDamageEvent.Post is posted after damage lands.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerableTo(level, source) || isDeadOrDying()) return false;
		damageContainer = new DamageContainer(source, amount);
		if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, damageContainer)).isCanceled()) return false;
		amount = Math.max(damageContainer.getNewDamage(), 0.0F);
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) return false;
			actuallyHurt(level, source, amount - lastHurt);
			lastHurt = amount;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
			actuallyHurt(level, source, amount);
			hurtDuration = 10;
			hurtTime = hurtDuration;
			Entity attacker = source.getEntity();
			if (attacker != null && source.getDirectEntity() == attacker && !source.is(DamageTypeTags.IS_EXPLOSION)) { hurtMarked = true; knockback(0.4, attacker.getX() - getX(), attacker.getZ() - getZ()); }
		}
		if (isDeadOrDying()) die(source);
		return true;
	}
	/**
	 * No armor, enchantment or Resistance reduction is applied before the Pre event, unlike the
	 * game, so the armor attribute never lowers damage here.
	 */
	protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
		damageContainer.setNewDamage(amount);
		float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, damageContainer)).getNewDamage();
		float absorbed = Math.min(getAbsorptionAmount(), Math.max(damage, 0.0F));
		setAbsorptionAmount(getAbsorptionAmount() - absorbed);
		if (damage - absorbed != 0.0F) setHealth(getHealth() - (damage - absorbed));
	}
	/**
	 * Only marks the entity dead and broadcasts the death event; unlike the game, no loot or
	 * experience is dropped.
	 */
	public void die(DamageSource source) {
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled() || isRemoved() || dead) return;
		dead = true;
		level().broadcastEntityEvent(this, (byte) 3);
	}
	private void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack old = lastEquipmentItems.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
			if (ItemStack.matches(old, now)) continue;
			old.forEachModifier(slot, (a, m) -> { AttributeInstance i = getAttribute(a); if (i != null) i.removeModifier(m.id()); });
			now.forEachModifier(slot, (a, m) -> { AttributeInstance i = getAttribute(a); if (i != null) { i.removeModifier(m.id()); i.addTransientModifier(m); } });
			lastEquipmentItems.put(slot, now.copy());
		}
	}
	protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) remove(Entity.RemovalReason.KILLED); }
	/**
	 * Uses a fixed safe distance of three blocks, while the game also reads the safe fall distance
	 * and fall damage multiplier attributes. For example, 5.5 blocks with multiplier 1 deals
	 * floor(2.500001) = 2 damage.
	 */
	public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
		int damage = (int) Math.floor((fallDistance + 1.0E-6 - 3.0) * damageMultiplier);
		if (damage <= 0) return false;
		hurt(damageSource, damage);
		return true;
	}
	/**
	 * Unlike the game, no random direction is chosen when x and z are both near zero, and no
	 * LivingKnockBackEvent is posted.
	 */
	public void knockback(double strength, double x, double z) {
		strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength <= 0.0) return;
		hasImpulse = true;
		Vec3 v = getDeltaMovement(), k = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(v.x / 2.0 - k.x, onGround() ? Math.min(0.4, v.y / 2.0 + strength) : v.y, v.z / 2.0 - k.z);
	}

	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0) hurtTime--;
		if (isDeadOrDying() && !(this instanceof Player)) tickDeath();
		tickEffects();
	}
	public void tick() {
		super.tick();
		for (Map.Entry<EquipmentSlot, ItemStack> e : Map.copyOf(equipment).entrySet()) if (!e.getValue().isEmpty()) e.getValue().inventoryTick(level(), this, e.getKey());
		updatingUsingItem();
		if (!level().isClientSide) detectEquipmentUpdates();
		aiStep();
	}
	public void travel(Vec3 travelVector) {}
	/**
	 * Only updates the swing and pushes neighbours; the game's aiStep also runs jumping and
	 * travel, so velocity never moves a living entity here.
	 */
	public void aiStep() {
		updateSwingTime();
		pushEntities();
	}
	protected void pushEntities() { for (Entity e : level().getEntities(this, getBoundingBox(), e -> e.isPushable())) doPush(e); }
	protected void doPush(Entity e) { e.push(this); }
}
