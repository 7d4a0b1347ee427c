// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final AttributeSupplier supplier;
	public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
	public AttributeInstance getInstance(Holder<Attribute> a) { return attributes.computeIfAbsent(a, k -> supplier.createInstance(i -> {}, k)); }
	public double getValue(Holder<Attribute> a) { AttributeInstance i = attributes.get(a); return i != null ? i.getValue() : supplier.getBaseValue(a); }
}
