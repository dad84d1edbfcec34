/*
 * Wraps option text as a StringValue. Unlike the numeric parsers, it accepts every non-null
 * string, including an empty one, so the result is never absent.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;

public final class StringParser implements Parser<String, StringValue> {
  public static final StringParser INSTANCE = new StringParser();

  @Override
  public Optional<StringValue> parse(final String raw) {
    Intrinsics.checkNotNullParameter(raw, decode("EQ4BBgYX"));
    return Optional.of(Values.ofString(raw));
  }
}
