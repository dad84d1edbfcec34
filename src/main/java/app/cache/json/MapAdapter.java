package app.cache.json;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps become maps of string keys to converted values. */
public final class MapAdapter implements Converter {
    @Override
    public boolean supports(Class<?> clz) {
        return Map.class.isAssignableFrom(clz);
    }

    @Override
    public Object convert(Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            map.put(String.valueOf(e.getKey()), ConverterRegistry.toJavaObject(e.getValue()));
        }
        return map;
    }
}
