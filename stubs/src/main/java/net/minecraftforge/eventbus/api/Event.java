// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
	public Event() {}
}
