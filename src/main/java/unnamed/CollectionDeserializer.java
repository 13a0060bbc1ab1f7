/*
 * Reads a JSON array into a new ArrayList and stores it in a bound field, or in the map under the
 * field name when no target object is given. The element type comes from the field's generic
 * argument, and a type variable is resolved against the type passed to readElements. The element
 * deserializer and its fast-match token are cached in fields and reused by later calls. Parsing
 * relies on the lexer's integer token codes noted in place: 8 null, 14 '[', 15 ']', 16 ','.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CollectionDeserializer extends BoundField {

    /**
     * Set together with elementDeserializer the first time readElements has no deserializer at
     * hand.
     */
    private int elementToken;
    private Deserializer elementDeserializer;
    private final Type elementType;

    public CollectionDeserializer(TypeAdapterRegistry registry, Class<?> clazz, FieldInfo fieldInfo) {
        super(clazz, fieldInfo);
        // A raw field type such as List gives Object elements; List<String> gives String.
        if (getFieldType() instanceof ParameterizedType) {
            elementType = ((ParameterizedType) getFieldType()).getActualTypeArguments()[0];
        } else {
            elementType = Object.class;
        }
    }

    @Override
    public int getFastMatchToken() {
        // '[' token
        return 14;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void parseField(JsonParser parser, Object object, Type type, Map map) {

        // 8: null literal
        if (parser.getLexer().getIndex() == 8) {
            // A null literal sets the field to null and builds no collection.
            setValue(object, null);
        } else {
            Collection collection = new ArrayList();

            // The field name is pushed as the current context for the read, and the saved context
            // is put back afterwards.
            JsonPath context = parser.getContext();
            parser.enterContext(context, object, fieldInfo.getName());
            readElements(parser, type, collection);
            parser.restoreContext(context);

            // With a null target object, the list goes into map under the field name instead of
            // being set on a field.
            if (object == null) {
                map.put(fieldInfo.getName(), collection);
            } else {
                setValue(object, collection);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void readElements(JsonParser parser, Type type, Collection collection) {
        Type itemType = elementType;
        Deserializer itemDeserializer = elementDeserializer;

        // Example: field type List<T> in class Box<T>, called with type Box<Integer>. T matches
        // type parameter 0 of Box, so elements are read as Integer, and a new adapter is looked up
        // because Integer differs from the declared T.
        if (itemType instanceof TypeVariable<?>) {
            if (type instanceof ParameterizedType) {
                TypeVariable<?> itemVariable = (TypeVariable<?>) itemType;
                ParameterizedType ptype = (ParameterizedType) type;

                Class<?> rawTypeClass;
                if (ptype.getRawType() instanceof Class<?>) {
                    rawTypeClass = (Class<?>) ptype.getRawType();
                } else {
                    rawTypeClass = null;
                }

                // Stays -1 when no type parameter of the raw class has the variable's name; the
                // declared item type is then kept.
                int paramIndex = -1;

                if (rawTypeClass != null) {
                    int c = rawTypeClass.getTypeParameters().length;
                    for (int i = 0; i < c; ++i) {
                        if (rawTypeClass.getTypeParameters()[i].getName()
                                .equals(itemVariable.getName())) {
                            paramIndex = i;
                            break;
                        }
                    }
                }

                if (paramIndex != -1) {
                    itemType = ptype.getActualTypeArguments()[paramIndex];
                    if (!itemType.equals(elementType)) {
                        itemDeserializer = parser.getConfig().getAdapter(itemType);
                    }
                }
            }
        }

        final Parser parserLeft = parser.getLexer();
        // 14: '['
        if (parserLeft.getIndex() != 14) {
            // 协议规定了数据为列表, 但数据并不是列表

            String msg = "exepct '[', but " + TokenNames.tokenName(parserLeft.getIndex());
            // Any token other than '[' is an error; the message names the token found and, when
            // given, the target type.
            if (type != null) {
                msg += ", type : " + type;
            }
            throw new ParseException(msg);
        }

        // On first use the adapter for itemType is fetched, and both it and its fast-match token
        // are cached in the fields.
        if (itemDeserializer == null) {
            itemDeserializer = parser.getConfig().getAdapter(itemType);
            this.elementDeserializer = itemDeserializer;
            this.elementToken = itemDeserializer.getFastMatchToken();
        }

        // The cached element token is set as the lexer index before the first element and again
        // after each comma.
        parserLeft.setIndex(elementToken);
        int index = 0;
        for (; ; ) {
            // Runs of commas are skipped only when the AllowArbitraryCommas option matches.
            if (parserLeft.matches(TokenMatcher.AllowArbitraryCommas)) {
                // 16: ','
                while (parserLeft.getIndex() == 16) {
                    parserLeft.advance();
                }
            }

            // 15: ']'
            if (parserLeft.getIndex() == 15) {
                break;
            }

            // The running position in the array is passed as the third argument.
            Object value = itemDeserializer.deserialize(parser, itemType, index);
            collection.add(value);

            // Pending references are resolved against the collection after every add.
            parser.resolveReferences(collection);

            if (parserLeft.getIndex() == 16) {
                parserLeft.setIndex(elementToken);
            }
            ++index;
        }

        // Once ']' ends the loop, the lexer index is left at the ',' code.
        parserLeft.setIndex(16);
    }
}
