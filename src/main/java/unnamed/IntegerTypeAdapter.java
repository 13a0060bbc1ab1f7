package unnamed;

/**
 * Reads an int or Integer (see ClassResolver.cast).
 */
public class IntegerTypeAdapter implements Deserializer {
	public static final IntegerTypeAdapter INSTANCE = new IntegerTypeAdapter();
}
