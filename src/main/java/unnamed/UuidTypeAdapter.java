package unnamed;

/**
 * Reads a UUID from its text (see ClassResolver.cast).
 */
public class UuidTypeAdapter implements Deserializer {
	public static final UuidTypeAdapter INSTANCE = new UuidTypeAdapter();
}
