package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Binds one property of a bean class from JSON.
 */
public abstract class BoundField {
	protected final FieldInfo fieldInfo;

	public BoundField(Class<?> clazz, FieldInfo fieldInfo) {
		this.fieldInfo = fieldInfo;
	}

	public Class<?> getPropertyClass() {
		return fieldInfo.getRawType();
	}

	public Type getFieldType() {
		return fieldInfo.getGenericType();
	}

	public void setValue(Object object, Object value) {
		try {
			fieldInfo.set(object, value);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new ParseException("set property error, " + fieldInfo.getName() + ", " + e);
		}
	}

	/**
	 * Reads the property's value from the parser and sets it on object; when object is null, the
	 * value goes into fieldValues under the property name.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void parseField(JsonParser parser, Object object, Type objectType, Map fieldValues) {
		Object value = ClassResolver.cast(parser.parse(), getFieldType(), parser.getConfig());
		if (object == null) {
			fieldValues.put(fieldInfo.getName(), value);
		} else {
			setValue(object, value);
		}
	}

	/**
	 * The token the value starts with (TokenNames): '{' unless the property type says otherwise.
	 */
	public int getFastMatchToken() {
		return 12;
	}
}
