/*
 * Static factories that build the value wrappers the parsers return. Each call creates a new
 * instance, and ofString rejects null through the Kotlin parameter check.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory methods for option values.
 */
public final class Values {

  public static final IntValue ofInt(final int value) {
    return new IntValue(value);
  }

  public static final StringValue ofString(final String value) {
    Intrinsics.checkNotNullParameter(value, decode("XhUcHRZM"));
    return new StringValue(value);
  }

  public static final LongValue ofLong(final long value) {
    return new LongValue(value);
  }
}
