package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a java.sql.Date from its millis, an ISO-8601 date or {"val": millis}.
 */
public class SqlDateTypeAdapter extends AbstractJsonDeserializer {
	public static final SqlDateTypeAdapter INSTANCE = new SqlDateTypeAdapter();

	@Override
	protected Object deserializeValue(JsonParser parser, Type type, Object fieldName, Object value) {
		return ClassResolver.cast(value, type, parser.getConfig());
	}
}
