// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	private final double minValue, maxValue;
	public RangedAttribute(String descriptionId, double defaultValue, double min, double max) { super(descriptionId, defaultValue); this.minValue = min; this.maxValue = max; }
	public double sanitizeValue(double v) { return Double.isNaN(v) ? minValue : Math.max(minValue, Math.min(maxValue, v)); }
}
