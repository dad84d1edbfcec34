package app.cache.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Other objects become maps of their non-static, non-transient fields (null fields left out). */
public final class ObjectAdapter implements Converter {
    @Override
    public boolean supports(Class<?> clz) {
        return !clz.isArray() && !clz.isEnum() && !clz.isPrimitive() && !clz.getName().startsWith("java.");
    }

    @Override
    public Object convert(Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(value);
                    if (v != null && !map.containsKey(f.getName())) map.put(f.getName(), ConverterRegistry.toJavaObject(v));
                } catch (IllegalAccessException e) {
                    // an unreadable field is left out
                }
            }
        }
        return map;
    }
}
