/*
 * A node in a parent chain that records where a value sits while a JSON tree is walked. Each node
 * keeps its parent, its key, its value and an optional reflected type.
 */
package unnamed;

import java.lang.reflect.Type;

public class JsonPath {
	private Type type;
	private final JsonPath parent;
	private Object value;
	private final Object key;

	public JsonPath(final JsonPath parent, final Object value, final Object key) {
		this.parent = parent;
		this.value = value;
		this.key = key;
	}

	public Type getType() {
		return type;
	}

	public void setType(final Type type) {
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(final Object value) {
		this.value = value;
	}

	public JsonPath getParent() {
		return parent;
	}

	/**
	 * Built recursively from the root. The root gives "$", Integer keys add "[i]" and other keys
	 * add ".key". For example, root, then key "items", then key 2 gives "$.items[2]". The root's
	 * own key is ignored.
	 */
	public String getPathString() {
		return parent == null ? "$" : key instanceof Integer ? parent.getPathString() +
						"[" + key + "]" : parent.getPathString() + "." + key;
	}

	@Override
	public String toString() {
		return getPathString();
	}
}
