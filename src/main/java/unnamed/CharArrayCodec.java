/*
 * Turns the current JSON value into a char array. A string token gives its raw characters and a
 * number token gives its decimal text. Any other value is fully parsed and written back out as
 * JSON text, and a null result stays null.
 */
package unnamed;

import java.lang.reflect.Type;

public class CharArrayCodec implements Deserializer {
    public static final CharArrayCodec instance = new CharArrayCodec();

    @Override
    public Object deserialize(JsonParser parser, Type type, Object fieldName) {
        return parseCharArray(parser);
    }

    public static Object parseCharArray(JsonParser parser) {
        Object val;

        Parser lexer = parser.getLexer();
        // token 4 holds a string, token 2 a number
        if (lexer.getIndex() == 4) {
            String text = lexer.readRaw();
            // After a string or number is read directly, the lexer index is set to 16 before
            // returning, in both scalar branches.
            lexer.setIndex(16);

            val = text.toCharArray();
        } else if (lexer.getIndex() == 2) {
            Number value = lexer.readNumber();
            lexer.setIndex(16);

            val = value.toString().toCharArray();
        } else {
            Object obj = parser.parse();

            if (obj == null) {
                val = null;
            } else {
                val = JsonUtil.toJson(obj).toCharArray();
            }
        }

        return val;
    }

    @Override
    public int getFastMatchToken() {
        // Returns 4, the same token the string branch reads directly.
        return 4;
    }
}
