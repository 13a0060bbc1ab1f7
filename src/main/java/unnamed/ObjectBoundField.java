/*
 * The constructor ignores registry; only clazz and fieldInfo reach BoundField.
 */
package unnamed;

/**
 * Binds any other property.
 */
public class ObjectBoundField extends BoundField {
	public ObjectBoundField(TypeAdapterRegistry registry, Class<?> clazz, FieldInfo fieldInfo) {
		super(clazz, fieldInfo);
	}
}
