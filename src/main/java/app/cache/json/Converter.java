package app.cache.json;

/**
 * Converts a Java value into a form that can be written as JSON.
 *
 * @see Deserializer
 */

public interface Converter {

  /**
   * The registry calls convert only when this returns true.
   */
  boolean supports(Class<?> clz);

  /**
   * Returning null lets the registry try the next converter.
   */
  Object convert(Object sourceValue);
}
