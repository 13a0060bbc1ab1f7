package unnamed;

/**
 * Reads a BigInteger (see ClassResolver.cast).
 */
public class BigIntegerTypeAdapter implements Deserializer {
	public static final BigIntegerTypeAdapter INSTANCE = new BigIntegerTypeAdapter();
}
