package unnamed;

/**
 * Reads a regular expression Pattern from its text (see ClassResolver.cast).
 */
public class PatternTypeAdapter implements Deserializer {
	public static final PatternTypeAdapter INSTANCE = new PatternTypeAdapter();
}
