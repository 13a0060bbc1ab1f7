package unnamed;

import java.util.ArrayList;

/**
 * A JSON array. toString() gives its JSON text.
 */
public class ClassKey extends ArrayList<Object> {
	@Override
	public String toString() {
		return JsonUtil.toJson(this);
	}
}
