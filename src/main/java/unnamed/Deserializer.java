package unnamed;

import java.lang.reflect.Type;

/**
 * Reads one value of a type from a JsonParser.
 */
public interface Deserializer {
	/**
	 * Reads the current value and converts it to type (see ClassResolver.cast).
	 */
	default Object deserialize(JsonParser parser, Type type, Object fieldName) {
		return ClassResolver.cast(parser.parse(), type, parser.getConfig());
	}

	/**
	 * The token the value starts with (TokenNames), given to the lexer as a hint: '{' unless the
	 * deserializer says otherwise.
	 */
	default int getFastMatchToken() {
		return 12;
	}
}
