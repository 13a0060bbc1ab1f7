/*
 * Converts between JSON text and plain Java values. Reading hands the text to libGDX's JsonReader
 * and walks the resulting JsonValue tree in value, which turns objects into JsonObject, arrays
 * into ClassKey and numbers into Integer, Long or Double; parse also demands an object at the top.
 * Writing runs write recursively into one StringBuilder and picks a form by the value's runtime
 * type. Any other object is flattened into a LinkedHashMap of its properties and then written as a
 * map.
 */
package unnamed;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter.OutputType;
import com.badlogic.gdx.utils.SerializationException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads JSON text (through libGDX's JsonReader) into JsonObject, ClassKey, String, Integer or
 * Long, Double, Boolean and null, and writes values back as JSON text.
 */
public class JsonUtil {
	/** The key that names a value's class. */
	public static final String reservedKey = "@type";

	/**
	 * Reads JSON text that must hold an object.
	 */
	public static JsonObject parse(String text) {
		Object value = read(text);
		// A bare array, string or number at the top is rejected here.
		if (!(value instanceof JsonObject)) {
			throw new ParseException("not a JSON object: " + text);
		}
		return (JsonObject) value;
	}

	/**
	 * Reads any JSON value.
	 */
	static Object read(String text) {
		try {
			return value(new JsonReader().parse(text));
		} catch (SerializationException e) {
			// libGDX syntax errors are rethrown as ParseException, which carries only their
			// message.
			throw new ParseException(e.getMessage());
		}
	}

	private static Object value(JsonValue json) {
		if (json == null) {
			return null;
		}
		switch (json.type()) {
		case object:
			JsonObject object = new JsonObject();
			for (JsonValue child : json) {
				object.put(child.name, value(child));
			}
			return object;
		case array:
			ClassKey array = new ClassKey();
			for (JsonValue child : json) {
				array.add(value(child));
			}
			return array;
		case stringValue:
			return json.asString();
		case doubleValue:
			return json.asDouble();
		case longValue:
			long number = json.asLong();
			// Whole numbers that fit an int come back as Integer: 42 gives Integer 42, but
			// 3000000000 changes under the (int) cast and stays a Long.
			return number == (int) number ? (Object) (int) number : number;
		case booleanValue:
			return json.asBoolean();
		// JSON null also lands here and gives null.
		default:
			return null;
		}
	}

	/**
	 * Writes maps, collections and arrays as JSON, a Date as its millis, and a bean through its
	 * getters and public fields. Null entries of maps and beans are left out.
	 */
	public static String toJson(Object value) {
		StringBuilder out = new StringBuilder();
		try {
			write(out, value);
		} catch (ReflectiveOperationException e) {
			throw new ParseException("write error, " + e);
		}
		return out.toString();
	}

	private static void write(StringBuilder out, Object value) throws ReflectiveOperationException {
		if (value == null || value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else if (value instanceof Date) {
			// A Date is written as its epoch milliseconds, the form DateTypeAdapter reads back.
			out.append(((Date) value).getTime());
		} else if (value instanceof CharSequence || value instanceof Character || value instanceof Enum) {
			// Enums are written by name(), so an overridden toString has no effect; quoteValue
			// adds the quotes and escapes.
			out.append(OutputType.json.quoteValue(value instanceof Enum ? ((Enum<?>) value).name() : value.toString()));
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				// Null-valued entries are skipped, and first tracks the separator, so no leading
				// comma appears even when the earliest entries are skipped.
				if (entry.getValue() != null) {
					out.append(first ? "" : ",").append(OutputType.json.quoteValue(String.valueOf(entry.getKey()))).append(':');
					write(out, entry.getValue());
					first = false;
				}
			}
			out.append('}');
		} else if (value instanceof Collection || value.getClass().isArray()) {
			// Collections go through toArray so both cases share reflective indexing, which also
			// covers primitive arrays such as int[].
			Object array = value instanceof Collection ? ((Collection<?>) value).toArray() : value;
			out.append('[');
			for (int i = 0; i < Array.getLength(array); i++) {
				out.append(i > 0 ? "," : "");
				write(out, Array.get(array, i));
			}
			out.append(']');
		} else {
			Map<String, Object> bean = new LinkedHashMap<String, Object>();
			for (Method method : value.getClass().getMethods()) {
				String name = method.getName();
				// start is the prefix length: 3 for getX, 2 for isX only when it returns primitive
				// boolean, otherwise 0. For example, an isReady() returning Boolean is left out.
				int start = name.startsWith("get") ? 3 : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
				if (start > 0 && name.length() > start && method.getParameterTypes().length == 0 && !Modifier.isStatic(method.getModifiers())
						&& method.getDeclaringClass() != Object.class) {
					// Only the first letter after the prefix is lowercased: getURL becomes "uRL".
					bean.put(Character.toLowerCase(name.charAt(start)) + name.substring(start + 1), method.invoke(value));
				}
			}
			for (Field field : value.getClass().getFields()) {
				// Public fields fill in only names that no getter produced, so a getter's value
				// wins over a field of the same name.
				if (!Modifier.isStatic(field.getModifiers()) && !bean.containsKey(field.getName())) {
					bean.put(field.getName(), field.get(value));
				}
			}
			// The property map goes through the Map branch, so null properties are dropped and
			// nested beans recurse the same way.
			write(out, bean);
		}
	}
}
