package app.settings;

/**
 * Marker for a typed option value.
 *
 * @param <S> The data type for the value. String, Long, etc.
 */
public interface Value<S> {
}
