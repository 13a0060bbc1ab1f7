package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a Calendar from its millis, an ISO-8601 date or {"val": millis}.
 */
public class CalendarTypeAdapter extends AbstractJsonDeserializer {
	public static final CalendarTypeAdapter INSTANCE = new CalendarTypeAdapter();

	@Override
	protected Object deserializeValue(JsonParser parser, Type type, Object fieldName, Object value) {
		return ClassResolver.cast(value, type, parser.getConfig());
	}
}
