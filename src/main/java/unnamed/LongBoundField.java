package unnamed;

/**
 * Binds a long or Long property.
 */
public class LongBoundField extends BoundField {
	public LongBoundField(TypeAdapterRegistry registry, Class<?> clazz, FieldInfo fieldInfo) {
		super(clazz, fieldInfo);
	}

	@Override
	public int getFastMatchToken() {
		return 2;
	}
}
