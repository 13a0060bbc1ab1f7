package unnamed;

/**
 * Reads an InetAddress from a host name or address (see ClassResolver.cast).
 */
public class InetAddressTypeAdapter implements Deserializer {
	public static final InetAddressTypeAdapter INSTANCE = new InetAddressTypeAdapter();
}
