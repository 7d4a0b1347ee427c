// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.ItemAbility;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	final Map<DataComponentType<?>, Object> components;
	private final String descriptionId;
	private final Item craftingRemainingItem;

	public Item(Item.Properties properties) {
		this.components = new HashMap<>(properties.components);
		this.craftingRemainingItem = properties.craftingRemainingItem;
		// With no id this gives a fixed fallback key; the game throws when an item is built
		// without an id.
		this.descriptionId = properties.id == null ? "item.unregistered_sadface" : properties.descriptionPrefix + "." + properties.id.location().getNamespace() + "." + properties.id.location().getPath().replace('/', '.');
	}

	public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
	public Item asItem() { return this; }
	public final Item m_41469_() { return craftingRemainingItem; }
	/**
	 * Fails if the size entry is gone; the game falls back to 1.
	 */
	public int m_41459_() { return (Integer) components.get(DataComponents.MAX_STACK_SIZE); }
	public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }
	/**
	 * Always PASS; the game's base use starts consuming a stack with a consumable component, so
	 * food can't be eaten through this stub.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) { return false; }
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
	}
	/**
	 * Returns the stack untouched; the game applies the consumable's effects and shrinks the
	 * stack.
	 */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
	public int getUseDuration(ItemStack stack, LivingEntity entity) { Consumable consumable = stack.get(DataComponents.CONSUMABLE); return consumable != null ? consumable.consumeTicks() : 0; }
	public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}
	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
	}
	public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) { return false; }
	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity interactionTarget, InteractionHand hand) { return InteractionResult.PASS; }
	@Deprecated
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
	}
	public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

	public static class Properties {
		final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
		ResourceKey<Item> id;
		String descriptionPrefix = "item";
		Item craftingRemainingItem;
		public <T> Item.Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
		public Item.Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
		/**
		 * Nothing here stops a later stacksTo from making this stackable; the game throws when a
		 * damageable item can stack above 1.
		 */
		public Item.Properties durability(int d) { component(DataComponents.MAX_DAMAGE, d); component(DataComponents.MAX_STACK_SIZE, 1); return component(DataComponents.DAMAGE, 0); }
		public Item.Properties rarity(Rarity r) { return component(DataComponents.RARITY, r); }
		public Item.Properties food(FoodProperties food) { return food(food, Consumables.DEFAULT_FOOD); }
		public Item.Properties food(FoodProperties food, Consumable consumable) { return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, consumable); }
		public Item.Properties fireResistant() { return component(DataComponents.DAMAGE_RESISTANT, new DamageResistant(DamageTypeTags.IS_FIRE)); }
		public Item.Properties attributes(ItemAttributeModifiers m) { return component(DataComponents.ATTRIBUTE_MODIFIERS, m); }
		public Item.Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public Item.Properties useBlockDescriptionPrefix() { descriptionPrefix = "block"; return this; }
		public Item.Properties craftRemainder(Item item) { this.craftingRemainingItem = item; return this; }
		public Item.Properties m_41487_(int n) { return stacksTo(n); }
		public Item.Properties m_41497_(Rarity r) { return rarity(r); }
		public Item.Properties m_41495_(Item item) { return craftRemainder(item); }
	}

	public interface TooltipContext {
		Item.TooltipContext EMPTY = new Item.TooltipContext() {};
	}
}
