// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

	MutableComponent(String text) { this.text = text; }
	public String getString() { StringBuilder b = new StringBuilder(text); for (Component c : siblings) b.append(c.getString()); return b.toString(); }
	public MutableComponent copy() { MutableComponent c = new MutableComponent(text); c.siblings.addAll(siblings); c.style.addAll(style); return c; }
	public MutableComponent append(String s) { return append(Component.literal(s)); }
	public MutableComponent append(Component c) { siblings.add(c); return this; }
	public MutableComponent withStyle(ChatFormatting f) { style.add(f); return this; }
	public MutableComponent withStyle(ChatFormatting... fs) { for (ChatFormatting f : fs) style.add(f); return this; }
	/**
	 * This gives the plain text only, unlike the game, whose toString shows the component's
	 * contents, siblings and style.
	 */
	public String toString() { return getString(); }
}
