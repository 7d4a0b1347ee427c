/*
 * Registers a single sound event whose id and sound location are both emo:xiangming. Because it is
 * a variable-range event, how far it can be heard scales with the volume it is played at, not a
 * fixed range.
 */
package net.mcreator.emo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EmoModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "emo");
    public static final DeferredHolder<SoundEvent, SoundEvent> XIANGMING = REGISTRY.register("xiangming",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("emo", "xiangming")));
}
