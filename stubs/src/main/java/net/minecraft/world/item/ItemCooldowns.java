// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ItemCooldowns {
	private final Map<ResourceLocation, Integer> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(ItemStack stack) { return this.cooldowns.getOrDefault(this.getCooldownGroup(stack), 0) > this.tickCount; }

	public void tick() {
		this.tickCount++;
		this.cooldowns.values().removeIf(end -> end <= this.tickCount);
	}

	public ResourceLocation getCooldownGroup(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()); }

	public void addCooldown(ResourceLocation group, int duration) { this.cooldowns.put(group, this.tickCount + duration); }
}
