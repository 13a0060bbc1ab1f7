package unnamed;

/**
 * Reads a ClassKey (see ClassResolver.cast).
 */
public class ClassKeyTypeAdapter implements Deserializer {
	public static final ClassKeyTypeAdapter INSTANCE = new ClassKeyTypeAdapter();
}
