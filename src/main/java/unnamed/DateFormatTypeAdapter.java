package unnamed;

/**
 * Reads a SimpleDateFormat from its pattern (see ClassResolver.cast).
 */
public class DateFormatTypeAdapter implements Deserializer {
	public static final DateFormatTypeAdapter INSTANCE = new DateFormatTypeAdapter();
}
