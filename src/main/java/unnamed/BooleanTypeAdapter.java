package unnamed;

/**
 * Reads a boolean or Boolean: true, "true", "1" or 1 (see ClassResolver.cast).
 */
public class BooleanTypeAdapter implements Deserializer {
	public static final BooleanTypeAdapter INSTANCE = new BooleanTypeAdapter();
}
