/*
 * Holds one JSON-bound property as a name plus a one-argument setter or a field. Whenever the
 * setter is non-null it wins, both for the type a value is converted to and for how set stores it.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * A bean property that JSON binds: its setter, or else its field.
 */
public class FieldInfo {
	private final String name;
	private final Method method;
	private final Field field;

	public FieldInfo(String name, Method method, Field field) {
		this.name = name;
		this.method = method;
		this.field = field;
	}

	public String getName() {
		return name;
	}

	public Class<?> getRawType() {
		// A setter's first parameter gives the type, so method or field must be non-null.
		return method != null ? method.getParameterTypes()[0] : field.getType();
	}

	public Type getGenericType() {
		return method != null ? method.getGenericParameterTypes()[0] : field.getGenericType();
	}

	void set(Object object, Object value) throws ReflectiveOperationException {
		if (method != null) {
			// A setter that throws reaches the caller wrapped in InvocationTargetException.
			method.invoke(object, value);
		} else {
			field.set(object, value);
		}
	}
}
