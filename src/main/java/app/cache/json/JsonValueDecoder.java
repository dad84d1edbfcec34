package app.cache.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Decodes one JSON value to a type: arrays and sets through their deserializers, numbers to the wanted kind, the rest as is. */
public final class JsonValueDecoder {
    private static final Deserializer[] DESERIALIZERS = {new ArrayAdapter(), new SetAdapter()};

    public static Object decode(Object value, Type type) {
        if (value == null || value == org.json.JSONObject.NULL) return null;
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        for (Deserializer d : DESERIALIZERS) {
            if (d.supports(raw)) return d.deserialize(value, type);
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
        }
        if (raw == String.class && !(value instanceof String)) return String.valueOf(value);
        return value;
    }
}
