package unnamed;

/**
 * Reads any value, as JsonUtil reads it (see ClassResolver.cast).
 */
public class ObjectTypeAdapter implements Deserializer {
	public static final ObjectTypeAdapter INSTANCE = new ObjectTypeAdapter();
}
