package unnamed;

/**
 * Reads a BigDecimal (see ClassResolver.cast).
 */
public class BigDecimalTypeAdapter implements Deserializer {
	public static final BigDecimalTypeAdapter INSTANCE = new BigDecimalTypeAdapter();
}
