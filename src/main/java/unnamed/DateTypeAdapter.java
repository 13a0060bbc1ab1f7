package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a java.util.Date from its millis, an ISO-8601 date or {"val": millis}.
 */
public class DateTypeAdapter extends AbstractJsonDeserializer {
	public static final DateTypeAdapter INSTANCE = new DateTypeAdapter();

	@Override
	protected Object deserializeValue(JsonParser parser, Type type, Object fieldName, Object value) {
		return ClassResolver.cast(value, type, parser.getConfig());
	}
}
