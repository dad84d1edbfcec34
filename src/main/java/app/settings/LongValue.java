/*
 * Immutable wrapper for a long option value, where equality and hashing depend only on the number.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

public final class LongValue implements Value<Long> {

  public final long value;

  public LongValue(final long value) {
    this.value = value;
  }

  public Long getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LongValue)) {
      return false;
    }

    final LongValue longValue = (LongValue) o;

    return value == longValue.value;
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds the upper 32 bits into the lower ones, so the high half of the value
    // also affects the hash.
    return Long.hashCode(value);
  }

  @Override
  public String toString() {
    return decode("IQ0bAQE+FjEUNQ8VOkUXFR4cHV8=") + value + ")";
  }
}
