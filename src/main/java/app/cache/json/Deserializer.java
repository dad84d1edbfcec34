package app.cache.json;

import java.lang.reflect.Type;

/** Turns a JSON value back into a Java value of the given type; null when it can't. */
public interface Deserializer {
    boolean supports(Class<?> clz);

    Object deserialize(Object jsonValue, Type type);
}
