// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.item.component;

import java.util.Set;
import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(boolean hideTooltip, Set<DataComponentType<?>> hiddenComponents) {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay(false, Set.of());
}
