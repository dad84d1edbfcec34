/*
 * Immutable, non-null wrapper for a string option value. Two instances are equal when their
 * strings are equal, and the hash matches the string's own.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements Value<String> {
  public final String value;

  public StringValue(final String s) {
    Intrinsics.checkNotNullParameter(s, decode("FAAYAQA="));
    this.value = s;
  }

  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof StringValue)) {
      return false;
    }

    final StringValue that = (StringValue) o;

    // Compares contents rather than references, so separately built strings with the same text
    // match.
    return Intrinsics.areEqual(value, that.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return decode("IQ0bAQEhDS0aDxExJh0EXAQIFBcESQ==") + value + ")";
  }
}
