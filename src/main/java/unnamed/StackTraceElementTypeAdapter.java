/*
 * Parses one object and passes its entries to the StackTraceElement constructor; a JSON null gives
 * null.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Reads a StackTraceElement from {"className", "methodName", "fileName", "lineNumber"}.
 */
public class StackTraceElementTypeAdapter implements Deserializer {
	public static final StackTraceElementTypeAdapter INSTANCE = new StackTraceElementTypeAdapter();

	@Override
	public Object deserialize(JsonParser parser, Type type, Object fieldName) {
		ClassFieldKeyG value = (ClassFieldKeyG) parser.parse();
		// The constructor rejects a null className or methodName; a lineNumber of -2 marks a
		// native method.
		return value == null ? null : new StackTraceElement(value.getString("className"), value.getString("methodName"),
				value.getString("fileName"), value.getInteger("lineNumber"));
	}
}
