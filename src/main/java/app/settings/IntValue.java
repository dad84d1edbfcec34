/*
 * Immutable wrapper for an int option value, compared by its number, so two instances holding the
 * same int are equal and hash alike.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

public final class IntValue implements Value<Integer> {

  public final int value;

  public IntValue(final int value) {
    this.value = value;
  }

  public Integer getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntValue)) {
      return false;
    }

    final IntValue intValue = (IntValue) o;

    return value == intValue.value;
  }

  @Override
  public int hashCode() {
    // The int itself serves as the hash, so equal values always give equal hashes.
    return value;
  }

  @Override
  public String toString() {
    return decode("IQ0bAQE7FysnGAYAdxsAGAcMRQ==") + value + ")";
  }
}
