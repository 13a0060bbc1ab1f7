package unnamed;

/**
 * Read access to a parsed JSON object.
 */
public interface JsonData {
	int getInt(String key);

	String getString(String key);
}
