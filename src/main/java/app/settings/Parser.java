package app.settings;

import com.google.common.base.Optional;

/**
 * Parse an input of type {@code F} and convert it to {@code T}; the result is absent when the
 * input cannot be converted.
 *
 * @param <F> The type of the value to be parsed.
 * @param <T> The parsed value, encapsulated into a value object.
 */
public interface Parser<F, T extends Value<?>> {
  Optional<T> parse(F raw);
}
