package app.cache.json;

/** Enum constants are written by name. */
public final class EnumAdapter implements Converter {
    @Override
    public boolean supports(Class<?> clz) {
        return Enum.class.isAssignableFrom(clz);
    }

    @Override
    public Object convert(Object value) {
        return ((Enum<?>) value).name();
    }
}
