/*
 * Replacement of the Agnetty framework (outside code that cannot be had here): only the members
 * the app calls, written from its callers.
 */
package com.torbeno.android.agnetty.plugin.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a field of an object by name, a private one or one of a superclass included.
 */
public class RefTool<T> {

	private final Object mTarget;
	private final Field mField;

	public RefTool(Object target, String field) throws NoSuchFieldException {
		mTarget = target;
		Class<?> clz = target.getClass();
		Field found = null;
		while (found == null && clz != null) {
			try {
				found = clz.getDeclaredField(field);
			} catch (NoSuchFieldException e) {
				clz = clz.getSuperclass();
			}
		}
		if (found == null) {
			throw new NoSuchFieldException(field);
		}
		found.setAccessible(true);
		mField = found;
	}

	@SuppressWarnings("unchecked")
	public T get() throws IllegalAccessException {
		return (T) mField.get(mTarget);
	}

	public void set(T value) throws IllegalAccessException {
		mField.set(mTarget, value);
	}
}
