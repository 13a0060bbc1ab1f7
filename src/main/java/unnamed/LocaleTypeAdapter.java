package unnamed;

/**
 * Reads a Locale from its text (see ClassResolver.cast).
 */
public class LocaleTypeAdapter implements Deserializer {
	public static final LocaleTypeAdapter INSTANCE = new LocaleTypeAdapter();
}
