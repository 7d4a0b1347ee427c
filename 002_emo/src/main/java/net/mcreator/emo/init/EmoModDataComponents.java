/*
 * Registers one integer item data component, HEAVY_VALUE, under the "emo" namespace. It is saved
 * with a codec that accepts only positive values and is sent to clients as a variable-length int.
 * DATA_COMPONENT_TYPES must be attached to the mod event bus before the holder can resolve.
 */
package net.mcreator.emo.init;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EmoModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "emo");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>>HEAVY_VALUE = DATA_COMPONENT_TYPES.register("heavy_value", () -> DataComponentType.<Integer>builder()
            .persistent(ExtraCodecs.POSITIVE_INT)
            .networkSynchronized(ByteBufCodecs.VAR_INT)
            .build()
    );
}
