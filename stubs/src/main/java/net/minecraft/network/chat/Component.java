// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.network.chat;

public interface Component {
	String getString();
	MutableComponent copy();
	static MutableComponent literal(String text) { return new MutableComponent(text); }
	static MutableComponent translatable(String key) { return new MutableComponent(key); }
	static MutableComponent m_237113_(String text) { return literal(text); }
	static MutableComponent m_237115_(String key) { return translatable(key); }
}
