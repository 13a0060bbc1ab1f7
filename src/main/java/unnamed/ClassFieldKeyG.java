package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A JSON object: keys in their order, values as JsonUtil reads them (JsonObject, ClassKey, String,
 * Number, Boolean or null). toString() gives its JSON text.
 */
public class ClassFieldKeyG extends LinkedHashMap<String, Object> {
	/**
	 * The value as text: an object or array as JSON text, null when the key is absent.
	 */
	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public Integer getInteger(String key) {
		return (Integer) ClassResolver.cast(get(key), Integer.class, TypeAdapterRegistry.getInstance());
	}

	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}

	/**
	 * Reads JSON text as an instance of clazz (see ClassResolver.cast).
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fromJson(String text, Class<T> clazz) {
		return (T) ClassResolver.cast(JsonUtil.read(text), clazz, TypeAdapterRegistry.getInstance());
	}

	/**
	 * Reads a JSON array as a list of clazz instances.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> listFromJson(String text, Class<T> clazz) {
		List<T> list = new ArrayList<T>();
		for (Object item : (List<?>) JsonUtil.read(text)) {
			list.add((T) ClassResolver.cast(item, clazz, TypeAdapterRegistry.getInstance()));
		}
		return list;
	}
}
