/*
 * Maps Java types to Deserializer instances. The constructor seeds a cache with shared adapters
 * for primitives, boxes, dates, common maps and collections, and several java.net, java.util and
 * java.nio types, and fills a separate set of simple types. getAdapter() accepts any Type and
 * reduces parameterized types to their raw class. resolveAdapter() builds and caches adapters for
 * classes not yet known, and createBoundField() picks a per-field deserializer from the field's
 * raw class. The static findField helpers look up fields by name through the class hierarchy.
 */
package unnamed;

import java.io.Closeable;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

public class TypeAdapterRegistry {
   /**
    * Shared default registry; each new instance gets the same seeded table but its own cache.
    */
   private static TypeAdapterRegistry instance = new TypeAdapterRegistry();
   /**
    * Used only by isSimpleType(); it has no effect on which adapter is returned.
    */
   private final Set simpleTypes = new HashSet();
   /**
    * Cache from Type to adapter; resolveAdapter stores what it builds here so later lookups of the
    * same key hit directly.
    */
   private final AdapterMap adapters = new AdapterMap();
   protected final StringInternPool constructors;

   public static TypeAdapterRegistry getInstance() {
      return instance;
   }

   public TypeAdapterRegistry() {
      this.constructors = new StringInternPool();
      this.simpleTypes.add(Boolean.TYPE);
      this.simpleTypes.add(Boolean.class);
      this.simpleTypes.add(Character.TYPE);
      this.simpleTypes.add(Character.class);
      this.simpleTypes.add(Byte.TYPE);
      this.simpleTypes.add(Byte.class);
      this.simpleTypes.add(Short.TYPE);
      this.simpleTypes.add(Short.class);
      this.simpleTypes.add(Integer.TYPE);
      this.simpleTypes.add(Integer.class);
      this.simpleTypes.add(Long.TYPE);
      this.simpleTypes.add(Long.class);
      this.simpleTypes.add(Float.TYPE);
      this.simpleTypes.add(Float.class);
      this.simpleTypes.add(Double.TYPE);
      this.simpleTypes.add(Double.class);
      this.simpleTypes.add(BigInteger.class);
      this.simpleTypes.add(BigDecimal.class);
      this.simpleTypes.add(String.class);
      this.simpleTypes.add(Date.class);
      this.simpleTypes.add(java.sql.Date.class);
      this.simpleTypes.add(Time.class);
      this.simpleTypes.add(Timestamp.class);
      this.adapters.put(SimpleDateFormat.class, DateFormatTypeAdapter.INSTANCE);
      this.adapters.put(Timestamp.class, TimestampTypeAdapter.INSTANCE);
      this.adapters.put(java.sql.Date.class, SqlDateTypeAdapter.INSTANCE);
      this.adapters.put(Time.class, SqlTimeTypeAdapter.INSTANCE);
      this.adapters.put(Date.class, DateTypeAdapter.INSTANCE);
      this.adapters.put(Calendar.class, CalendarTypeAdapter.INSTANCE);
      this.adapters.put(ClassFieldKey.class, ClassFieldKeyTypeAdapter.INSTANCE);
      this.adapters.put(ClassKey.class, ClassKeyTypeAdapter.INSTANCE);
      this.adapters.put(Map.class, MapTypeAdapter.INSTANCE);
      this.adapters.put(HashMap.class, MapTypeAdapter.INSTANCE);
      this.adapters.put(LinkedHashMap.class, MapTypeAdapter.INSTANCE);
      this.adapters.put(TreeMap.class, MapTypeAdapter.INSTANCE);
      this.adapters.put(ConcurrentMap.class, MapTypeAdapter.INSTANCE);
      this.adapters.put(ConcurrentHashMap.class, MapTypeAdapter.INSTANCE);
      this.adapters.put(Collection.class, CollectionTypeAdapter.INSTANCE);
      this.adapters.put(List.class, CollectionTypeAdapter.INSTANCE);
      this.adapters.put(ArrayList.class, CollectionTypeAdapter.INSTANCE);
      this.adapters.put(Object.class, ObjectTypeAdapter.INSTANCE);
      this.adapters.put(String.class, StringTypeAdapter.INSTANCE);
      this.adapters.put(Character.TYPE, CharacterTypeAdapter.INSTANCE);
      this.adapters.put(Character.class, CharacterTypeAdapter.INSTANCE);
      this.adapters.put(Byte.TYPE, NumberTypeAdapter.INSTANCE);
      this.adapters.put(Byte.class, NumberTypeAdapter.INSTANCE);
      this.adapters.put(Short.TYPE, NumberTypeAdapter.INSTANCE);
      this.adapters.put(Short.class, NumberTypeAdapter.INSTANCE);
      this.adapters.put(Integer.TYPE, IntegerTypeAdapter.INSTANCE);
      this.adapters.put(Integer.class, IntegerTypeAdapter.INSTANCE);
      this.adapters.put(Long.TYPE, LongTypeAdapter.INSTANCE);
      this.adapters.put(Long.class, LongTypeAdapter.INSTANCE);
      this.adapters.put(BigInteger.class, BigIntegerTypeAdapter.INSTANCE);
      this.adapters.put(BigDecimal.class, BigDecimalTypeAdapter.INSTANCE);
      this.adapters.put(Float.TYPE, FloatTypeAdapter.INSTANCE);
      this.adapters.put(Float.class, FloatTypeAdapter.INSTANCE);
      this.adapters.put(Double.TYPE, NumberTypeAdapter.INSTANCE);
      this.adapters.put(Double.class, NumberTypeAdapter.INSTANCE);
      this.adapters.put(Boolean.TYPE, BooleanTypeAdapter.INSTANCE);
      this.adapters.put(Boolean.class, BooleanTypeAdapter.INSTANCE);
      this.adapters.put(Class.class, ClassDeserializer.instance);
      this.adapters.put(char[].class, CharArrayCodec.instance);
      this.adapters.put(UUID.class, UuidTypeAdapter.INSTANCE);
      this.adapters.put(TimeZone.class, TimeZoneTypeAdapter.INSTANCE);
      this.adapters.put(Locale.class, LocaleTypeAdapter.INSTANCE);
      this.adapters.put(Currency.class, CurrencyTypeAdapter.INSTANCE);
      this.adapters.put(InetAddress.class, InetAddressTypeAdapter.INSTANCE);
      this.adapters.put(Inet4Address.class, InetAddressTypeAdapter.INSTANCE);
      this.adapters.put(Inet6Address.class, InetAddressTypeAdapter.INSTANCE);
      this.adapters.put(InetSocketAddress.class, InetSocketAddressTypeAdapter.INSTANCE);
      this.adapters.put(URI.class, UriTypeAdapter.INSTANCE);
      this.adapters.put(URL.class, UrlTypeAdapter.INSTANCE);
      this.adapters.put(Pattern.class, PatternTypeAdapter.INSTANCE);
      this.adapters.put(Charset.class, CharsetTypeAdapter.INSTANCE);
      this.adapters.put(Number.class, NumberTypeAdapter.INSTANCE);
      this.adapters.put(StackTraceElement.class, StackTraceElementTypeAdapter.INSTANCE);
      this.adapters.put(Serializable.class, ObjectTypeAdapter.INSTANCE);
      this.adapters.put(Cloneable.class, ObjectTypeAdapter.INSTANCE);
      this.adapters.put(Comparable.class, ObjectTypeAdapter.INSTANCE);
      this.adapters.put(Closeable.class, ObjectTypeAdapter.INSTANCE);
   }

   public StringInternPool getConstructors() {
      return this.constructors;
   }

   /**
    * The exact Type is looked up first. A Class, or a ParameterizedType whose raw type is a Class,
    * then goes to resolveAdapter with the full type, and a non-Class raw type recurses. Wildcards,
    * type variables and generic arrays get ObjectTypeAdapter without being cached.
    */
   public Deserializer getAdapter(Type type) {
      Deserializer adapter = this.adapters.get(type);
      if (adapter == null) {
         if (type instanceof Class) {
            adapter = this.resolveAdapter((Class)type, type);
         } else if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType)type).getRawType();
            if (rawType instanceof Class) {
               adapter = this.resolveAdapter((Class)rawType, type);
            } else {
               adapter = this.getAdapter(rawType);
            }
         } else {
            adapter = ObjectTypeAdapter.INSTANCE;
         }
      }

      return adapter;
   }

   public Deserializer resolveAdapter(Class clazz, Type type) {
      Deserializer adapter = this.adapters.get(type);
      if (adapter == null) {
         if (type == null) {
            type = clazz;
         }

         adapter = this.adapters.get(type);
         if (adapter == null) {
            // When the class has an EnemyInfo annotation whose type is not Void, the whole lookup
            // is redirected to that class, and the result is cached under the redirect class only.
            EnemyInfo ann = (EnemyInfo)clazz.getAnnotation(EnemyInfo.class);
            if (ann != null) {
               Class jsonType = ann.type();
               if (jsonType != Void.class) {
                  return this.resolveAdapter(jsonType, jsonType);
               }
            }

            // Generic types reuse their raw class's adapter without caching: List<String> misses
            // both lookups, then gets List's CollectionTypeAdapter here.
            if (type instanceof WildcardType || type instanceof TypeVariable || type instanceof ParameterizedType) {
               adapter = this.adapters.get(clazz);
            }

            if (adapter == null) {
               adapter = this.adapters.get(type);
               if (adapter == null) {
                  // Only types with no entry reach this point. Enums get a new EnumTypeAdapter and
                  // arrays share ArrayDeserializer. Set, HashSet, Collection, List, ArrayList and
                  // other Collection subtypes get CollectionTypeAdapter, Map subtypes get
                  // MapTypeAdapter and Throwable subtypes get a new ThrowableTypeAdapter. Anything
                  // else gets a ReflectiveTypeAdapter.
                  if (!clazz.isEnum()) {
                     if (clazz.isArray()) {
                        adapter = ArrayDeserializer.INSTANCE;
                     } else if (clazz != Set.class && clazz != HashSet.class && clazz != Collection.class && clazz != List.class && clazz != ArrayList.class) {
                        if (Collection.class.isAssignableFrom(clazz)) {
                           adapter = CollectionTypeAdapter.INSTANCE;
                        } else if (Map.class.isAssignableFrom(clazz)) {
                           adapter = MapTypeAdapter.INSTANCE;
                        } else if (Throwable.class.isAssignableFrom(clazz)) {
                           adapter = new ThrowableTypeAdapter(this, clazz);
                        } else {
                           adapter = this.createReflectiveAdapter(clazz, type);
                        }
                     } else {
                        adapter = CollectionTypeAdapter.INSTANCE;
                     }
                  } else {
                     adapter = new EnumTypeAdapter(clazz);
                  }

                  // Cached under type, which is the class itself when null was passed, so the next
                  // resolve of that key returns this same adapter.
                  this.putAdapter(type, adapter);
               }
            }
         }
      }

      return adapter;
   }

   public Deserializer createReflectiveAdapter(Class clazz, Type type) {
      return new ReflectiveTypeAdapter(this, clazz, type);
   }

   /**
    * Matches the exact raw class. boolean/Boolean, int/Integer, long/Long, String and
    * List/ArrayList get dedicated field deserializers, and every other class, short and LinkedList
    * included, falls to ObjectBoundField. The context argument, not this registry, is passed on.
    */
   public BoundField createBoundField(TypeAdapterRegistry context, Class clazz, FieldInfo field) {
      Class fieldClass = field.getRawType();
      if (fieldClass != Boolean.TYPE && fieldClass != Boolean.class) {
         if (fieldClass != Integer.TYPE && fieldClass != Integer.class) {
            return fieldClass != Long.TYPE && fieldClass != Long.class ? (fieldClass == String.class ? new StringBoundField(context, clazz, field) : (fieldClass == List.class || fieldClass == ArrayList.class ? new CollectionDeserializer(context, clazz, field) : new ObjectBoundField(context, clazz, field))) : new LongBoundField(context, clazz, field);
         } else {
            return new IntBoundField(context, clazz, field);
         }
      } else {
         return new BooleanFieldDeserializer(context, clazz, field);
      }
   }

   public void putAdapter(Type type, Deserializer adapter) {
      this.adapters.put(type, adapter);
   }

   /**
    * Passes the generic type, so a List<String> field is keyed by its parameterized type rather
    * than by List.
    */
   public Deserializer getFieldAdapter(FieldInfo field) {
      Class fieldClass = field.getRawType();
      Type fieldType = field.getGenericType();
      return this.resolveAdapter(fieldClass, fieldType);
   }

   /**
    * Exact membership test, so a type not listed, such as AtomicInteger, returns false even though
    * it is a Number.
    */
   public boolean isSimpleType(Class clazz) {
      return this.simpleTypes.contains(clazz);
   }

   /**
    * Tries the exact name, then "_" plus the name, then "m_" plus the name, returning null if none
    * matches. Because searchField climbs into superclasses through findField, every superclass
    * level is tried with all three spellings before the next prefix is tried on the starting
    * class. findField(C, "x") checks C.x, then the superclass for x, _x and m_x, and only then
    * C._x.
    */
   public static Field findField(Class clazz, String fieldName) {
      Field field = searchField(clazz, fieldName);
      if (field == null) {
         field = searchField(clazz, '_' + fieldName);
      }

      if (field == null) {
         field = searchField(clazz, "m_" + fieldName);
      }

      return field;
   }

   private static Field searchField(Class clazz, String fieldName) {
      Field[] declaredFields = clazz.getDeclaredFields();
      int length = declaredFields.length;

      Field field;
      for(int i = 0; i < length; ++i) {
         field = declaredFields[i];
         if (fieldName.equals(field.getName())) {
            return field;
         }
      }

      // The climb stops before Object, so Object's own fields are never searched.
      if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
         field = findField(clazz.getSuperclass(), fieldName);
      } else {
         field = null;
      }

      return field;
   }

   /**
    * Resolves, and may cache, the class's adapter. Returns an empty map whenever that adapter is
    * not reflective, as for String or any enum.
    */
   public Map getBoundFields(Class clazz) {
      Deserializer adapter = this.getAdapter(clazz);
      return adapter instanceof ReflectiveTypeAdapter ? ((ReflectiveTypeAdapter)adapter).getBoundFields() : Collections.emptyMap();
   }
}
