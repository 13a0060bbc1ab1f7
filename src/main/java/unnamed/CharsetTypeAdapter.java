package unnamed;

/**
 * Reads a Charset from its name (see ClassResolver.cast).
 */
public class CharsetTypeAdapter implements Deserializer {
	public static final CharsetTypeAdapter INSTANCE = new CharsetTypeAdapter();
}
