package unnamed;

/**
 * The JSON object that JsonUtil.parse gives and request bodies are built in.
 */
public class JsonObject extends ClassFieldKeyG implements JsonData {
	@Override
	public int getInt(String key) {
		return getInteger(key);
	}
}
