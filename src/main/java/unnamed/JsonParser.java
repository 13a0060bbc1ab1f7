package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Reads values from the tokens of a Parser (codes as in TokenNames), converting them through the
 * Deserializers of a TypeAdapterRegistry.
 */
public class JsonParser {
	private final Parser lexer;
	private final TypeAdapterRegistry config;
	private JsonPath context;
	private int resolveStatus;

	public JsonParser(Parser lexer, TypeAdapterRegistry config) {
		this.lexer = lexer;
		this.config = config;
	}

	public Parser getLexer() {
		return lexer;
	}

	public TypeAdapterRegistry getConfig() {
		return config;
	}

	/**
	 * The resolve status: 2 while a value whose "@type" was read is still to come.
	 */
	public int getToken() {
		return resolveStatus;
	}

	public void setResolveStatus(int resolveStatus) {
		this.resolveStatus = resolveStatus;
	}

	/**
	 * Steps over the current token, which must be token.
	 */
	public void setState(int token) {
		if (lexer.getIndex() != token) {
			throw new ParseException("syntax error, expect " + TokenNames.tokenName(token) + ", actual " + TokenNames.tokenName(lexer.getIndex()));
		}
		lexer.rewind();
	}

	/**
	 * Reads one value: an object as a JsonObject, an array as a ClassKey, else a String, Number,
	 * Boolean or null.
	 */
	public Object parse() {
		Object value;
		switch (lexer.getIndex()) {
		case 12:
			JsonObject object = new JsonObject();
			lexer.rewind();
			while (lexer.getIndex() == 4) {
				String key = lexer.readRaw();
				lexer.rewind();
				setState(17);
				object.put(key, parse());
				if (lexer.getIndex() == 16) {
					lexer.rewind();
				}
			}
			setState(13);
			return object;
		case 14:
			ClassKey array = new ClassKey();
			bindArray(Object.class, array, null);
			return array;
		case 2:
			value = lexer.readNumber();
			break;
		case 3:
			value = lexer.readDecimal();
			break;
		case 4:
			value = lexer.readRaw();
			break;
		case 6:
			value = Boolean.TRUE;
			break;
		case 7:
			value = Boolean.FALSE;
			break;
		case 8:
			value = null;
			break;
		default:
			throw new ParseException("syntax error, " + TokenNames.tokenName(lexer.getIndex()));
		}
		lexer.rewind();
		return value;
	}

	/**
	 * Reads an array into list, each item through the Deserializer of type, under a path entry
	 * named fieldName.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void bindArray(Type type, Collection list, Object fieldName) {
		Deserializer deserializer = config.getAdapter(type);
		JsonPath parent = context;
		enterContext(parent, list, fieldName);
		setState(14);
		for (int i = 0; lexer.getIndex() != 15; i++) {
			list.add(deserializer.deserialize(this, type, i));
			resolveReferences(list);
			if (lexer.getIndex() == 16) {
				lexer.rewind();
			}
		}
		lexer.rewind();
		restoreContext(parent);
	}

	public JsonPath getContext() {
		return context;
	}

	public JsonPath enterContext(JsonPath parent, Object value, Object key) {
		context = new JsonPath(parent, value, key);
		return context;
	}

	public void restoreContext(JsonPath context) {
		this.context = context;
	}

	/**
	 * Replaces the item just added when it is a reference {"$ref": ...}: "@" to the value being
	 * read, ".." to its owner, "$" to the root.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void resolveReferences(Collection collection) {
		if (collection instanceof List && !collection.isEmpty() && context != null) {
			List list = (List) collection;
			Object last = list.get(list.size() - 1);
			Object ref = last instanceof Map ? ((Map) last).get("$ref") : null;
			JsonPath target = "..".equals(ref) ? context.getParent() : "@".equals(ref) || "$".equals(ref) ? context : null;
			while ("$".equals(ref) && target.getParent() != null) {
				target = target.getParent();
			}
			if (target != null) {
				list.set(list.size() - 1, target.getValue());
			}
		}
	}
}
