/*
 * Abstract option that fetches its raw text through the subclass's read(key) and parses it into a
 * typed value. It falls back to the default value when the text is missing or cannot be parsed.
 * Storage lookup is the only part a subclass must supply.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

import com.google.common.base.MoreObjects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Object class to represent an option.
 *
 * @param <ValueType> The type of {@link Value} for this option.
 */
public abstract class Option<ValueType extends Value<?>> {

  public final String key;
  public final ValueType defaultValue;
  public final Parser<String, ValueType> parser;

  public Option(final String key,
      final ValueType defaultValue,
      final Parser<String, ValueType> parser) {
    Intrinsics.checkNotNullParameter(key, decode(""));
    Intrinsics.checkNotNullParameter(defaultValue, decode(""));
    Intrinsics.checkNotNullParameter(parser, decode(""));
    this.key = key;
    this.defaultValue = defaultValue;
    this.parser = parser;
  }

  public final ValueType getValue() {
    final ValueType rv;
    final String value = read(key);
    if (value == null) {
      rv = defaultValue;
    } else {
      // Unparsable text also yields the default: with IntParser, "abc" parses to absent, so or()
      // returns defaultValue.
      rv = parser.parse(value).or(defaultValue);
      Intrinsics.checkNotNullExpressionValue(rv, decode(""));
    }
    return rv;
  }

  public abstract String read(String key);

  @Override
  public String toString() {
    final MoreObjects.ToStringHelper sh = MoreObjects.toStringHelper(this);
    sh.add(decode(""), key);
    // This calls read again, so the printed entry is the current raw text rather than the parsed
    // value, and it may be null.
    sh.add(decode(""), read(key));
    sh.add(decode(""), defaultValue);
    final String result = sh.toString();
    Intrinsics.checkNotNullExpressionValue(result, decode(""));
    return result;
  }
}
