package app.cache.json;

/** Text values are written as strings. */
public final class StringAdapter implements Converter {
    @Override
    public boolean supports(Class<?> clz) {
        return CharSequence.class.isAssignableFrom(clz) || clz == Character.class;
    }

    @Override
    public Object convert(Object value) {
        return value.toString();
    }
}
