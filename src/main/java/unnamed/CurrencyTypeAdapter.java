package unnamed;

/**
 * Reads a Currency from its code (see ClassResolver.cast).
 */
public class CurrencyTypeAdapter implements Deserializer {
	public static final CurrencyTypeAdapter INSTANCE = new CurrencyTypeAdapter();
}
