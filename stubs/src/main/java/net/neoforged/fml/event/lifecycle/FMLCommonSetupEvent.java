// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
