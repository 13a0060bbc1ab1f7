/*
 * Builds an InetSocketAddress from a parsed JSON object's "address" and "port" entries, and gives
 * null for a JSON null.
 */
package unnamed;

import java.lang.reflect.Type;
import java.net.InetSocketAddress;

/**
 * Reads an InetSocketAddress from {"address": host, "port": port}.
 */
public class InetSocketAddressTypeAdapter implements Deserializer {
	public static final InetSocketAddressTypeAdapter INSTANCE = new InetSocketAddressTypeAdapter();

	@Override
	public Object deserialize(JsonParser parser, Type type, Object fieldName) {
		// Any other non-object value, such as a bare string, fails this cast with
		// ClassCastException.
		ClassFieldKeyG value = (ClassFieldKeyG) parser.parse();
		return value == null ? null : new InetSocketAddress(value.getString("address"), value.getInteger("port"));
	}
}
