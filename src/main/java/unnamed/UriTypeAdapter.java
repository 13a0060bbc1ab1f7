package unnamed;

/**
 * Reads a URI from its text (see ClassResolver.cast).
 */
public class UriTypeAdapter implements Deserializer {
	public static final UriTypeAdapter INSTANCE = new UriTypeAdapter();
}
