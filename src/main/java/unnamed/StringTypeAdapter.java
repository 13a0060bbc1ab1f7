package unnamed;

/**
 * Reads a String; an object or array as its JSON text (see ClassResolver.cast).
 */
public class StringTypeAdapter implements Deserializer {
	public static final StringTypeAdapter INSTANCE = new StringTypeAdapter();
}
