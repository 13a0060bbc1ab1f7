/*
 * Passes the bean class and property on to BoundField and reports a fixed fast-match token.
 */
package unnamed;

/**
 * Binds a String property.
 */
public class StringBoundField extends BoundField {
	public StringBoundField(TypeAdapterRegistry registry, Class<?> clazz, FieldInfo fieldInfo) {
		super(clazz, fieldInfo);
	}

	@Override
	public int getFastMatchToken() {
		return 4;
	}
}
