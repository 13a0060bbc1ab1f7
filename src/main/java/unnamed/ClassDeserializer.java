/*
 * Turns a class-name token from the parser's lexer into a class through ClassResolver. A null
 * token gives null, and any other token throws ParseException.
 */
package unnamed;

import java.lang.reflect.Type;

public class ClassDeserializer implements Deserializer {
    /**
     * The class has no fields, so this one instance serves every caller.
     */
    public final static ClassDeserializer instance = new ClassDeserializer();

    @Override
    public Object deserialize(JsonParser parser, Type type, Object fieldName) {
        Object result;
        final Parser lexer = parser.getLexer();

        // token 8 is a null value, token 4 a class name string
        if (lexer.getIndex() == 8) {
            lexer.rewind();
            result = null;
        } else {
            if (lexer.getIndex() != 4) {
                throw new ParseException("expect className");
            }

            String val = lexer.readRaw();
            lexer.setIndex(16);
            result = ClassResolver.resolve(val);
        }

        return result;
    }

    @Override
    public int getFastMatchToken() {
        return 4;
    }
}
