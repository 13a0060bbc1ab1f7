/*
 * Reads one JSON value from the parser's lexer, taking a different path for each lexer index it
 * tests. Along the way it may turn a string into a date or read a class name from a reserved key.
 * It then hands the raw value and the possibly replaced type to the subclass's deserializeValue.
 * All token consumption happens here, before the abstract call, so subclasses only convert the
 * value.
 */
package unnamed;

import java.lang.reflect.Type;

public abstract class AbstractJsonDeserializer implements Deserializer {
    @Override
    public Object deserialize(JsonParser parser, Type type, Object fieldName) {
        Parser lexer = parser.getLexer();
        Object value;
        String text;
        if (lexer.getIndex() == 2) {
            value = lexer.readLongValue();
            lexer.setIndex(16);
        } else if (lexer.getIndex() == 4) {
            value = lexer.readRaw();
            lexer.setIndex(16);
            // With the ISO-8601 date feature on, a string that DateParser accepts is replaced by
            // its calendar's Date, and any other string is kept. The DateParser is closed either
            // way.
            if (lexer.matches(TokenMatcher.AllowISO8601DateFormat)) {
                text = (String) value;
                DateParser dateParser = new DateParser(text);
                if (dateParser.isDate()) {
                    value = dateParser.getCalendar().getTime();
                }
                dateParser.close();
            }
        } else if (lexer.getIndex() == 8) {
            lexer.rewind();
            value = null;
        } else if (lexer.getIndex() == 12) {
            lexer.rewind();
            if (lexer.getIndex() != 4) {
                throw new ParseException("syntax error");
            } else {
                text = lexer.readRaw();
                // When the first key equals JsonUtil.reservedKey, its value names a class. A name
                // that resolves replaces type for the subclass, and an unresolvable one leaves
                // type unchanged.
                if (JsonUtil.reservedKey.equals(text)) {
                    lexer.rewind();
                    parser.setState(17);
                    Class resolvedType = ClassResolver.resolve(lexer.readRaw());
                    if (resolvedType != null) {
                        type = resolvedType;
                    }
                    parser.setState(4);
                    parser.setState(16);
                }

                lexer.setMark(2);
                // After the optional type entry the object must yield a long value; otherwise the
                // syntax error quotes the lexer text.
                if (lexer.getIndex() == 2) {
                    value = lexer.readLongValue();
                    lexer.rewind();
                    parser.setState(13);
                } else {
                    throw new ParseException("syntax error : " + lexer.getText());
                }
            }
        } else if (parser.getToken() == 2) {
            parser.setResolveStatus(0);
            parser.setState(16);
            if (lexer.getIndex() != 4) {
                throw new ParseException("syntax error");
            } else if (!"val".equals(lexer.readRaw())) {
                throw new ParseException("syntax error");
            } else {
                lexer.rewind();
                parser.setState(17);
                value = parser.parse();
                parser.setState(13);
            }
        } else {
            value = parser.parse();
        }

        return this.deserializeValue(parser, type, fieldName, value);
    }

    protected abstract Object deserializeValue(JsonParser parser, Type type, Object fieldName, Object value);

}
