package app.cache.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collections become lists of converted elements. */
public final class CollectionAdapter implements Converter {
    @Override
    public boolean supports(Class<?> clz) {
        return Collection.class.isAssignableFrom(clz);
    }

    @Override
    public Object convert(Object value) {
        List<Object> list = new ArrayList<>();
        for (Object o : (Collection<?>) value) list.add(ConverterRegistry.toJavaObject(o));
        return list;
    }
}
