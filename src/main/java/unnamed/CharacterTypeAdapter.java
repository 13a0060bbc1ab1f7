package unnamed;

/**
 * Reads a Character: the first character of the text (see ClassResolver.cast).
 */
public class CharacterTypeAdapter implements Deserializer {
	public static final CharacterTypeAdapter INSTANCE = new CharacterTypeAdapter();
}
