package unnamed;

/**
 * Reads a java.sql.Time from its millis or "HH:mm:ss" (see ClassResolver.cast).
 */
public class SqlTimeTypeAdapter implements Deserializer {
	public static final SqlTimeTypeAdapter INSTANCE = new SqlTimeTypeAdapter();
}
