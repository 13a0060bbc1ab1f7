package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a Throwable of one class from an object's "message", through the class's String
 * constructor.
 */
public class ThrowableTypeAdapter implements Deserializer {
	private final Class<?> clazz;

	public ThrowableTypeAdapter(TypeAdapterRegistry registry, Class<?> clazz) {
		this.clazz = clazz;
	}

	@Override
	public Object deserialize(JsonParser parser, Type type, Object fieldName) {
		ClassFieldKeyG value = (ClassFieldKeyG) parser.parse();
		try {
			return value == null ? null : clazz.getConstructor(String.class).newInstance(value.getString("message"));
		} catch (ReflectiveOperationException e) {
			throw new ParseException("create instance error, " + clazz.getName() + ", " + e);
		}
	}
}
