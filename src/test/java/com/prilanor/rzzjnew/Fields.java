/*
 * Reads or writes a field by name through reflection, for tests. The search runs through the
 * object's class and then each superclass, so private and inherited fields are both reached. A
 * missing field or a failed access comes back as an unchecked RuntimeException.
 */
package com.prilanor.rzzjnew;

import java.lang.reflect.Field;

/** Reads and writes the game's private fields, as the tests look into its screens. */
public class Fields {
	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			return (T) find(o.getClass(), name).get(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void set(Object o, String name, Object value) {
		try {
			find(o.getClass(), name).set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field find(Class<?> c, String name) throws NoSuchFieldException {
		for (; c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
		throw new NoSuchFieldException(name);
	}
}
