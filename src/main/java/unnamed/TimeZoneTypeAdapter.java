package unnamed;

/**
 * Reads a TimeZone from its ID (see ClassResolver.cast).
 */
public class TimeZoneTypeAdapter implements Deserializer {
	public static final TimeZoneTypeAdapter INSTANCE = new TimeZoneTypeAdapter();
}
