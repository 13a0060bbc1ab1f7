package unnamed;

/**
 * The JSON object type that TypeAdapterRegistry deserializes through ClassFieldKeyTypeAdapter.
 */
public class ClassFieldKey extends JsonObject {
}
