// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;
	/**
	 * onDirty is ignored here, while the game calls it on each base-value or modifier change;
	 * getValue also recomputes instead of caching.
	 */
	public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) { this.attribute = attribute; this.baseValue = attribute.value().getDefaultValue(); }
	public void setBaseValue(double v) { baseValue = v; }
	public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
	public void addTransientModifier(AttributeModifier m) { if (modifiers.putIfAbsent(m.id(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
	public double getValue() {
		double v = baseValue;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) v += m.amount();
		double r = v;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) r += v * m.amount();
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) r *= 1.0 + m.amount();
		return attribute.value().sanitizeValue(r);
	}
}
