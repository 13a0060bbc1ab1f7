package unnamed;

/**
 * Reads a Number of the type asked for (see ClassResolver.cast).
 */
public class NumberTypeAdapter implements Deserializer {
	public static final NumberTypeAdapter INSTANCE = new NumberTypeAdapter();
}
