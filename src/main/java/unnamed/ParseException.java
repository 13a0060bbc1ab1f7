package unnamed;

/**
 * Thrown when JSON text or a value read from it does not fit what is asked of it. Unchecked, so
 * callers catch it only where they choose to.
 */
public class ParseException extends RuntimeException {
	public ParseException(String message) {
		super(message);
	}
}
