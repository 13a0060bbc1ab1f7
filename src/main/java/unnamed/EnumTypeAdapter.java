package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a constant of one enum class, by name or by ordinal.
 */
public class EnumTypeAdapter implements Deserializer {
	private final Class<?> enumClass;

	public EnumTypeAdapter(Class<?> enumClass) {
		this.enumClass = enumClass;
	}

	@Override
	public Object deserialize(JsonParser parser, Type type, Object fieldName) {
		return ClassResolver.cast(parser.parse(), enumClass, parser.getConfig());
	}
}
