package unnamed;

/**
 * A JSON array read for a Java array: ArrayDeserializer records on it the array built from it
 * and that array's component type.
 */
public class ClassKeyD extends ClassKey {
	private Object resolved;
	private Class<?> componentType;

	public void setResolved(Object resolved) {
		this.resolved = resolved;
	}

	public void setComponentType(Class<?> componentType) {
		this.componentType = componentType;
	}
}
