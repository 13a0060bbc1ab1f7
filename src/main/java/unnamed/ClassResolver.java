package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;

/**
 * Finds classes by name and converts the values JsonUtil reads to the types asked for.
 */
public class ClassResolver {
	/**
	 * The class of that name, or null when there is none.
	 */
	public static Class<?> resolve(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public static Boolean toBoolean(Object value) {
		return (Boolean) cast(value, Boolean.class, TypeAdapterRegistry.getInstance());
	}

	/**
	 * Converts value (JsonObject, ClassKey, String, Number, Boolean or null) to type: a primitive
	 * or its box, String, Character, an enum (by name or ordinal), a List, Set or array of the
	 * element type, a Map, a Calendar, a class built from the one String or long (Date from its
	 * millis, Timestamp, URL, UUID, Locale, ...), or a bean: made through its no-argument
	 * constructor, each key set through the bound field config gives for it (setter, else field).
	 * Null stays null, and null entries leave a bean's property as it is.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object cast(Object value, Type type, TypeAdapterRegistry config) {
		Class c = (Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type instanceof Class ? type : Object.class);
		if (c.isPrimitive()) {
			c = Array.get(Array.newInstance(c, 1), 0).getClass();
		}
		if (value == null || c.isInstance(value) && !(type instanceof ParameterizedType)) {
			return value;
		}
		try {
			if (c == String.class) {
				return value.toString();
			} else if (c == Boolean.class) {
				return value instanceof Number ? ((Number) value).intValue() == 1 : "true".equals(value) || "1".equals(value);
			} else if (c == Character.class) {
				return value.toString().charAt(0);
			} else if (Number.class.isAssignableFrom(c)) {
				BigDecimal number = new BigDecimal(value.toString());
				if (c == Integer.class) {
					return number.intValue();
				} else if (c == Long.class) {
					return number.longValue();
				} else if (c == Float.class) {
					return number.floatValue();
				} else if (c == Double.class) {
					return number.doubleValue();
				} else if (c == Short.class) {
					return number.shortValue();
				} else if (c == Byte.class) {
					return number.byteValue();
				}
				return c == BigInteger.class ? number.toBigInteger() : number;
			} else if (c.isEnum()) {
				return value instanceof Number ? c.getEnumConstants()[((Number) value).intValue()] : Enum.valueOf(c, value.toString());
			} else if (c.isArray() || Collection.class.isAssignableFrom(c)) {
				Type item = c.isArray() ? c.getComponentType() : type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
				Collection items = c.isArray() || c.isAssignableFrom(ClassKey.class) ? new ClassKey() : c.isAssignableFrom(HashSet.class) ? new HashSet() : (Collection) c.getDeclaredConstructor().newInstance();
				for (Object o : (Collection) value) {
					items.add(cast(o, item, config));
				}
				if (!c.isArray()) {
					return items;
				}
				Object array = Array.newInstance(c.getComponentType(), items.size());
				int i = 0;
				for (Object o : items) {
					Array.set(array, i++, o);
				}
				return array;
			} else if (Map.class.isAssignableFrom(c)) {
				Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
				Map map = c.isAssignableFrom(JsonObject.class) ? new JsonObject() : (Map) c.getDeclaredConstructor().newInstance();
				for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
					map.put(entry.getKey(), cast(entry.getValue(), item, config));
				}
				return map;
			} else if (c == Calendar.class) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime((Date) cast(value, Date.class, config));
				return calendar;
			} else if (!(value instanceof Map)) {
				Class<?>[] from = { value instanceof Number ? long.class : String.class };
				Object arg = value instanceof Number ? (Object) ((Number) value).longValue() : value.toString();
				for (Constructor<?> constructor : c.getConstructors()) {
					if (Arrays.equals(constructor.getParameterTypes(), from)) {
						return constructor.newInstance(arg);
					}
				}
				for (Method method : c.getMethods()) {
					if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == c && Arrays.equals(method.getParameterTypes(), from)) {
						return method.invoke(null, arg);
					}
				}
				throw new ParseException("can not cast to " + type + ", value : " + value);
			}
			Object bean = c.getDeclaredConstructor().newInstance();
			Map<?, ?> fields = config.getBoundFields(c);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				BoundField field = (BoundField) fields.get(entry.getKey());
				if (field != null && entry.getValue() != null) {
					field.setValue(bean, cast(entry.getValue(), field.getFieldType(), config));
				}
			}
			return bean;
		} catch (ParseException e) {
			throw e;
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new ParseException("can not cast to " + type + ", value : " + value + ", " + e);
		}
	}
}
