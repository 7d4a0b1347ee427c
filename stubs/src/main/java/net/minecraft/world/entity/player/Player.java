// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	public static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.scalable(0.6F, 1.8F).withEyeHeight(1.62F);
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	protected FoodData foodData = new FoodData();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	public AbstractContainerMenu f_36096_;
	public FishingHook fishing;

	public Player(Level level) {
		super(EntityType.PLAYER, level);
		this.inventoryMenu = new InventoryMenu(this.inventory, !level.isClientSide, this);
		this.containerMenu = this.inventoryMenu;
		this.f_36096_ = this.inventoryMenu;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1F).add(Attributes.ATTACK_SPEED);
	}

	/**
	 * Every pose gets the standing box here, where the game gives crouching, swimming and sleeping
	 * smaller ones.
	 */
	protected EntityDimensions getDefaultDimensions(Pose pose) { return STANDING_DIMENSIONS; }
	public Inventory getInventory() { return inventory; }
	public Inventory m_150109_() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public FoodData getFoodData() { return foodData; }
	public abstract boolean isSpectator();
	public boolean hasInfiniteMaterials() { return abilities.instabuild; }
	public void displayClientMessage(Component message, boolean actionBar) { (actionBar ? level().actionBar : level().chat).add(message); }
	public void awardStat(Stat<?> stat) { awardStat(stat, 1); }
	public void awardStat(Stat<?> stat, int amount) {
	}
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }
	/**
	 * throwRandomly is ignored, so the item always leaves along the look direction at 0.3, and no
	 * pickup delay is set; the game throws randomly when asked and delays pickup.
	 */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean includeThrowerName) {
		if (stack.isEmpty()) return null;
		ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		entity.setDeltaMovement(getLookAngle().scale(0.3));
		if (includeThrowerName) entity.setThrower(this);
		level().addFreshEntity(entity);
		return entity;
	}
	public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { if (slot == EquipmentSlot.MAINHAND) inventory.setSelectedItem(stack); else super.setItemSlot(slot, stack); }

	/**
	 * Only item cooldowns tick between the two events; the game's player tick also ticks food and
	 * stats.
	 */
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
	public void aiStep() {
		super.aiStep();
		for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
			ItemStack stack = inventory.getItem(i);
			if (!stack.isEmpty()) stack.inventoryTick(level(), this, i == inventory.getSelectedSlot() ? EquipmentSlot.MAINHAND : null);
		}
	}

	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		if (isSpectator()) return InteractionResult.PASS;
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
		if (event.isCanceled()) return event.getCancellationResult();
		ItemStack stack = getItemInHand(hand), copy = stack.copy();
		InteractionResult result = target.interact(this, hand);
		if (result.consumesAction()) {
			if (hasInfiniteMaterials() && stack == getItemInHand(hand) && stack.getCount() < copy.getCount()) stack.setCount(copy.getCount());
			return result;
		}
		if (!stack.isEmpty() && target instanceof LivingEntity living) {
			if (hasInfiniteMaterials()) stack = copy;
			InteractionResult r = stack.interactLivingEntity(this, living, hand);
			if (r.consumesAction()) {
				if (stack.isEmpty() && !hasInfiniteMaterials()) setItemInHand(hand, ItemStack.EMPTY);
				return r;
			}
		}
		return InteractionResult.PASS;
	}

	public void attack(Entity target) {
		if (!target.isAttackable() || !(level() instanceof ServerLevel level)) return;
		ItemStack weapon = getMainHandItem();
		// Damage is the raw attribute value; the game also scales it by attack cooldown and adds
		// critical, sweep and enchantment effects.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (target.hurtServer(level, damageSources().playerAttack(this), damage) && target instanceof LivingEntity living) {
			weapon.hurtEnemy(living, this);
			weapon.postHurtEnemy(living, this);
		}
	}
}
