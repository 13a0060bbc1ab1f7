package unnamed;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.graphics.GL20;

/**
 * A GL20 for headless tests that draws nothing: every call answers 0, false or null, except that
 * shaders and programs are made (id 1) and report that they compiled and linked, so textures,
 * batches and stages can be made.
 */
public final class NoGL {
	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			if ((method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv"))
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(0, 1);
			}
			if (method.getName().equals("glCreateShader") || method.getName().equals("glCreateProgram")) {
				return 1;
			}
			return zero(method.getReturnType());
		});
	}

	/** The value a proxy returns for a call whose answer does not matter. */
	public static Object zero(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		if (type == long.class) return 0L;
		if (type == double.class) return 0d;
		return null;
	}
}
