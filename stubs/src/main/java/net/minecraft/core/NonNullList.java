// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;
	protected NonNullList(List<E> list, E defaultValue) { this.list = list; this.defaultValue = defaultValue; }
	public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue); }
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) { return withSize(size, defaultValue); }
	public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }
	public E get(int i) { return list.get(i); }
	public void add(int i, E e) { if (e == null) throw new NullPointerException(); list.add(i, e); }
	public E set(int i, E e) { if (e == null) throw new NullPointerException(); return list.set(i, e); }
	public int size() { return list.size(); }
}
