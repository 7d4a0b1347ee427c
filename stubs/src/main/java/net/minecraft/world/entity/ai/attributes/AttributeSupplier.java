// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> instances;
	AttributeSupplier(Map<Holder<Attribute>, Double> instances) { this.instances = instances; }
	public static AttributeSupplier.Builder builder() { return new AttributeSupplier.Builder(); }
	public boolean hasAttribute(Holder<Attribute> a) { return instances.containsKey(a); }
	public double getBaseValue(Holder<Attribute> a) { Double v = instances.get(a); if (v == null) throw new IllegalArgumentException("Can't find attribute " + a); return v; }
	public AttributeInstance createInstance(Consumer<AttributeInstance> onDirty, Holder<Attribute> a) {
		if (!hasAttribute(a)) return null;
		AttributeInstance i = new AttributeInstance(a, onDirty); i.setBaseValue(instances.get(a)); return i;
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> builder = new LinkedHashMap<>();
		public AttributeSupplier.Builder add(Holder<Attribute> a) { return add(a, a.value().getDefaultValue()); }
		public AttributeSupplier.Builder add(Holder<Attribute> a, double v) { builder.put(a, v); return this; }
		/**
		 * The game freezes a built builder and throws on later add calls; this copy leaves the
		 * builder reusable.
		 */
		public AttributeSupplier build() { return new AttributeSupplier(new LinkedHashMap<>(builder)); }
	}
}
