package unnamed;

/**
 * A JSON object built as a request body.
 */
public class JsonMap extends ClassFieldKeyG {
}
