package app.cache.json;

/** Numbers and booleans are written as they are. */
public final class NumberAdapter implements Converter {
    @Override
    public boolean supports(Class<?> clz) {
        return Number.class.isAssignableFrom(clz) || clz == Boolean.class;
    }

    @Override
    public Object convert(Object value) {
        return value;
    }
}
