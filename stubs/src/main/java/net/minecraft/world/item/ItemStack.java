// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ItemAbility;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Void) null);
	public static final ItemStack f_41583_ = EMPTY;
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new HashMap<>(item.asItem().components)); }
	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) { this.item = item; this.count = count; this.components = components; }
	private ItemStack(Void unused) { this(null, 0, new HashMap<>()); }

	public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item i) { return getItem() == i; }
	public boolean canPerformAction(ItemAbility itemAbility) { return getItem().canPerformAction(this, itemAbility); }
	public int getCount() { return isEmpty() ? 0 : count; }
	public boolean m_41619_() { return isEmpty(); }
	public Item m_41720_() { return getItem(); }
	public int m_41613_() { return getCount(); }
	/**
	 * Writes only the id and the count, and drops every component, unlike Minecraft, whose save
	 * keeps them.
	 */
	public CompoundTag m_41739_(CompoundTag tag) { tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString()); tag.putInt("Count", getCount()); return tag; }
	public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(tag.getString("id").orElseThrow())), tag.getIntOr("Count", 0)); }
	public void setCount(int c) { count = c; }
	public void grow(int n) { setCount(count + n); }
	public void shrink(int n) { grow(-n); }
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(components)); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components)); }
	public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T def) { T v = get(type); return v != null ? v : def; }
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value) { return value == null ? (T) components.remove(type) : (T) components.put(type, value); }
	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

	/**
	 * The unbreakable component is ignored here, while in Minecraft it makes a stack
	 * non-damageable.
	 */
	public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
	public int getDamageValue() { return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage())); }
	public void setDamageValue(int d) { set(DataComponents.DAMAGE, Math.max(0, Math.min(d, getMaxDamage()))); }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public boolean isBroken() { return isDamageableItem() && getDamageValue() >= getMaxDamage(); }
	public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
		// Unbreaking and other durability enchantments are not applied, unlike Minecraft.
		if (!isDamageableItem() || player != null && player.hasInfiniteMaterials() || amount == 0) return;
		setDamageValue(getDamageValue() + amount);
		if (isBroken()) { Item broken = getItem(); shrink(1); onBreak.accept(broken); }
	}
	/**
	 * The break callback is empty, so the entity is never told its item broke, unlike Minecraft.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) { if (entity.level() instanceof ServerLevel sl) hurtAndBreak(amount, sl, entity instanceof ServerPlayer sp ? sp : null, i -> {}); }

	/**
	 * Only the stack's own modifiers are applied; Minecraft also adds those from enchantments.
	 */
	public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		ItemAttributeModifiers modifiers = get(DataComponents.ATTRIBUTE_MODIFIERS);
		if (modifiers != null) for (ItemAttributeModifiers.Entry e : modifiers.modifiers()) if (e.slot().test(slot)) action.accept(e.attribute(), e.modifier());
	}
	public Component getHoverName() { Component c = get(DataComponents.CUSTOM_NAME); return c != null ? c : getItem().getName(this); }
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
	public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
	public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
	public boolean releaseUsing(Level level, LivingEntity entity, int timeLeft) { return getItem().releaseUsing(this, level, entity, timeLeft); }
	public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }
	public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
	public void inventoryTick(Level level, Entity entity, EquipmentSlot slot) { if (level instanceof ServerLevel sl) getItem().inventoryTick(this, sl, entity, slot); }
	public InteractionResult interactLivingEntity(Player player, LivingEntity entity, InteractionHand hand) { return getItem().interactLivingEntity(this, player, entity, hand); }
	/**
	 * Always returns false and awards no stat, where Minecraft can return true.
	 */
	public boolean hurtEnemy(LivingEntity enemy, LivingEntity attacker) { getItem().hurtEnemy(this, enemy, attacker); return false; }
	public void postHurtEnemy(LivingEntity enemy, LivingEntity attacker) { getItem().postHurtEnemy(this, enemy, attacker); }
	public void enchant(Holder<Enchantment> enchantment, int level) { EnchantmentHelper.updateEnchantments(this, m -> m.upgrade(enchantment, level)); }
	public String toString() { return getCount() + " " + getItem(); }
}
