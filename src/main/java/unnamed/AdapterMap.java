package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TypeAdapterRegistry's Deserializer per Type, safe to fill from several threads.
 */
public class AdapterMap extends ConcurrentHashMap<Type, Deserializer> {
}
