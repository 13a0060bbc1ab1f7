package unnamed;

/**
 * Reads a float or Float (see ClassResolver.cast).
 */
public class FloatTypeAdapter implements Deserializer {
	public static final FloatTypeAdapter INSTANCE = new FloatTypeAdapter();
}
