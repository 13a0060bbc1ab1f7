/*
 * Builds a bean class's property map once, in insertion order: setters before fields, with the
 * registry making each BoundField for the bean class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a bean. Its bound fields, by property name, are its one-argument setters, then its other
 * fields (its own and inherited, neither static nor final).
 */
public class ReflectiveTypeAdapter implements Deserializer {
	private final Map<String, BoundField> boundFields = new LinkedHashMap<String, BoundField>();

	public ReflectiveTypeAdapter(TypeAdapterRegistry registry, Class<?> clazz, Type type) {
		for (Method method : clazz.getMethods()) {
			String name = method.getName();
			if (name.length() > 3 && name.startsWith("set") && method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())) {
				// The name drops "set" and lowers the next letter, so setMaxHp gives maxHp; a
				// later overload of the same name replaces the earlier one.
				bind(registry, clazz, new FieldInfo(Character.toLowerCase(name.charAt(3)) + name.substring(4), method, null));
			}
		}
		// Subclass fields are seen first, so a shadowed superclass field of the same name is
		// skipped, as is any field that a setter already bound.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0 && !boundFields.containsKey(field.getName())) {
					field.setAccessible(true);
					bind(registry, clazz, new FieldInfo(field.getName(), null, field));
				}
			}
		}
	}

	private void bind(TypeAdapterRegistry registry, Class<?> clazz, FieldInfo fieldInfo) {
		boundFields.put(fieldInfo.getName(), registry.createBoundField(registry, clazz, fieldInfo));
	}

	public Map<String, BoundField> getBoundFields() {
		return boundFields;
	}
}
