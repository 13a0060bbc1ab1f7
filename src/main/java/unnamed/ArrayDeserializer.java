/*
 * Turns a parsed JSON array into a Java array of a resolved component class. deserialize handles
 * two lexer-index cases directly. Otherwise it works out the component class from the target type,
 * lets the parser fill a ClassKeyD list, and passes that list to buildArray. buildArray copies and
 * casts each element into a new array and records the array back on the list.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class ArrayDeserializer implements Deserializer {
	public static final ArrayDeserializer INSTANCE = new ArrayDeserializer();

	/**
	 * With lexer index 8 the index moves to 16 and null is returned. With index 4 the result is
	 * readBytes() and the index also ends at 16.
	 */
	public Object deserialize(JsonParser parser, Type type, Object fieldName) {
		Object result = null;
		Parser lexer = parser.getLexer();
		if (lexer.getIndex() == 8) {
			lexer.setIndex(16);
		} else if (lexer.getIndex() == 4) {
			result = lexer.readBytes();
			lexer.setIndex(16);
		} else {
			Class componentClass;
			if (type instanceof GenericArrayType) {
				Type componentType = ((GenericArrayType) type).getGenericComponentType();
				if (componentType instanceof TypeVariable) {
					// resolve the type variable against the enclosing parameterized type
					TypeVariable variable = (TypeVariable) componentType;
					Type contextType = parser.getContext().getType();
					if (contextType instanceof ParameterizedType) {
						ParameterizedType paramType = (ParameterizedType) contextType;
						Type rawType = paramType.getRawType();
						if (rawType instanceof Class) {
							Class rawClass = (Class) rawType;
							TypeVariable[] typeParams = rawClass.getTypeParameters();
							Type actualType = null;

							// Matches the type variable by name. For context type Box<Integer>,
							// where Box declares <T> and the component is T, k = 0 matches and
							// Integer is used. A non-Class argument such as List<String> falls
							// back to Object.
							for (int k = 0; k < typeParams.length; ++k) {
								if (typeParams[k].getName().equals(variable.getName())) {
									actualType = paramType.getActualTypeArguments()[k];
								}
							}

							if (actualType instanceof Class) {
								componentClass = (Class) actualType;
							} else {
								componentClass = Object.class;
							}
						} else {
							componentClass = Object.class;
						}
					} else {
						componentClass = Object.class;
					}
				} else if (componentType instanceof ParameterizedType) {
					// A parameterized component such as List<String>[] uses its raw class List.
					componentClass = (Class) ((ParameterizedType) componentType).getRawType();
				} else {
					componentClass = (Class) componentType;
				}
			} else {
				// A plain array class such as String[].class gives String.class.
				componentClass = ((Class) type).getComponentType();
			}

			ClassKeyD list = new ClassKeyD();
			parser.bindArray(componentClass, list, fieldName);
			result = this.buildArray(parser, componentClass, list);
		}

		return result;
	}

	/**
	 * A null list yields a null array; this path is reached when a nested element passed in by the
	 * recursive call is null.
	 */
	private Object buildArray(JsonParser parser, Class componentClass, ClassKeyD list) {
		Object array;
		if (list == null) {
			array = null;
		} else {
			int size = list.size();
			array = Array.newInstance(componentClass, size);

			for (int i = 0; i < size; ++i) {
				Object item = list.get(i);
				// an element referring to the list itself becomes a reference to the new array
				if (item == list) {
					Array.set(array, i, array);
				} else if (componentClass.isArray()) {
					// Elements that are already instances of the array class are stored as they
					// are; any other element is cast to ClassKeyD and built recursively.
					if (!componentClass.isInstance(item)) {
						item = this.buildArray(parser, componentClass, (ClassKeyD) item);
					}

					Array.set(array, i, item);
				} else {
					Object[] nested = null;
					// A nested list holding the outer list has those slots replaced by the new
					// array and is stored as a plain Object[] rather than cast.
					if (item instanceof ClassKeyD) {
						boolean selfRef = false;
						ClassKeyD itemList = (ClassKeyD) item;
						int itemSize = itemList.size();

						for (int j = 0; j < itemSize; ++j) {
							if (itemList.get(j) == list) {
								itemList.set(j, array);
								selfRef = true;
							}
						}

						if (selfRef) {
							nested = itemList.toArray();
						}
					}

					if (nested == null) {
						Array.set(array, i, ClassResolver.cast(item, componentClass, parser.getConfig()));
					} else {
						Array.set(array, i, nested);
					}
				}
			}

			// These are set only after every slot is filled, so the list is marked resolved with a
			// complete array.
			list.setResolved(array);
			list.setComponentType(componentClass);
		}

		return array;
	}

	public int getFastMatchToken() {
		return 14;
	}
}
