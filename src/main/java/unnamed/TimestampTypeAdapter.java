package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a java.sql.Timestamp from its millis, an ISO-8601 date or {"val": millis}.
 */
public class TimestampTypeAdapter extends AbstractJsonDeserializer {
	public static final TimestampTypeAdapter INSTANCE = new TimestampTypeAdapter();

	@Override
	protected Object deserializeValue(JsonParser parser, Type type, Object fieldName, Object value) {
		return ClassResolver.cast(value, type, parser.getConfig());
	}
}
