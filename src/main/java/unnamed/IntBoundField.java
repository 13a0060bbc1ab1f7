package unnamed;

/**
 * Binds an int or Integer property.
 */
public class IntBoundField extends BoundField {
	public IntBoundField(TypeAdapterRegistry registry, Class<?> clazz, FieldInfo fieldInfo) {
		super(clazz, fieldInfo);
	}

	@Override
	public int getFastMatchToken() {
		return 2;
	}
}
