/*
 * Reads one boolean JSON field from the lexer's current token. It writes the value into the target
 * object through setValue or, when no object exists yet, puts it in fieldValues under the field
 * name. Each recognised literal branch sets the lexer index to 16 before storing. Any other token
 * is parsed as a full value and converted with ClassResolver.toBoolean.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

public class BooleanFieldDeserializer extends BoundField {
    public BooleanFieldDeserializer(TypeAdapterRegistry type, Class<?> rawType, FieldInfo fieldInfo){
        super(rawType,fieldInfo);
    }
    
    @Override
    public void parseField(JsonParser lexer, Object object, Type objectType, Map fieldValues){
        Parser input = lexer.getLexer();

        // token 6: literal true
        if (input.getIndex() == 6) {
            input.setIndex(16);
            if (object == null) {
                fieldValues.put(fieldInfo.getName(), Boolean.TRUE);
            } else {
                setValue(object, true);
            }
        // token 2: integer, 1 means true
        } else if (input.getIndex() == 2) {
            int intValue = input.getColumn();
            input.setIndex(16);
            // Only 1 gives true, and 0, 2 or -1 all give false.
            boolean booleanValue = intValue == 1;
            if (object == null) {
                fieldValues.put(fieldInfo.getName(), booleanValue);
            } else {
                setValue(object, booleanValue);
            }
        // token 8: null, only stored on non-primitive fields
        } else if (input.getIndex() == 8) {
            input.setIndex(16);
            // A null token never reaches fieldValues, and on a primitive boolean field the current
            // value is left untouched.
            if (getPropertyClass() != boolean.class && object != null) {
                setValue(object, null);
            }
        // token 7: literal false
        } else if (input.getIndex() == 7) {
            input.setIndex(16);
            if (object == null) {
                fieldValues.put(fieldInfo.getName(), Boolean.FALSE);
            } else {
                setValue(object, false);
            }
        } else {
            Object value = lexer.parse();
            Boolean booleanValue = ClassResolver.toBoolean(value);
            // A value that does not convert returns null and is dropped for a primitive boolean
            // field, keeping its current value. A Boolean field stores it as null.
            if (booleanValue == null && getPropertyClass() == boolean.class) {
                return;
            }
            if (object == null) {
                fieldValues.put(fieldInfo.getName(), booleanValue);
            } else {
                setValue(object, booleanValue);
            }
        }
    }
    
    @Override
    public int getFastMatchToken() {
        // Reports 6, the token of the literal true branch, as this field's fast-match token.
        return 6;
    }
}
