package unnamed;

/**
 * Reads a long or Long (see ClassResolver.cast).
 */
public class LongTypeAdapter implements Deserializer {
	public static final LongTypeAdapter INSTANCE = new LongTypeAdapter();
}
