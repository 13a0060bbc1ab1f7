package unnamed;

/**
 * Reads a URL from its text (see ClassResolver.cast).
 */
public class UrlTypeAdapter implements Deserializer {
	public static final UrlTypeAdapter INSTANCE = new UrlTypeAdapter();
}
