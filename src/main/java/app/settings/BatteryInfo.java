package app.settings;

import static app.core.security.util.StringDecoder.decode;

public final class BatteryInfo implements Value<Long> {

  public final long value;

  public BatteryInfo(final long value) {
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
    if (!(o instanceof BatteryInfo)) {
      return false;
    }

    final BatteryInfo longValue = (BatteryInfo) o;

    return value == longValue.value;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(value);
  }

  @Override
  public String toString() {
    return decode("IQ0bAQE+FjEUNQ8VOkUXFR4cHV8=") + value + ")";
  }
}
