package unnamed;

/**
 * Reads a Map, its values converted to its value type (see ClassResolver.cast).
 */
public class MapTypeAdapter implements Deserializer {
	public static final MapTypeAdapter INSTANCE = new MapTypeAdapter();
}
