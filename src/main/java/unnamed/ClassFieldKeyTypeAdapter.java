package unnamed;

/**
 * Reads a ClassFieldKey (see ClassResolver.cast).
 */
public class ClassFieldKeyTypeAdapter implements Deserializer {
	public static final ClassFieldKeyTypeAdapter INSTANCE = new ClassFieldKeyTypeAdapter();
}
