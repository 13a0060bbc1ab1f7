package unnamed;

/**
 * Reads a List or Set, its items converted to its item type (see ClassResolver.cast).
 */
public class CollectionTypeAdapter implements Deserializer {
	public static final CollectionTypeAdapter INSTANCE = new CollectionTypeAdapter();
}
