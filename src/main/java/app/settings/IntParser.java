/*
 * Parses option text into an IntValue, giving absent instead of throwing when the text is not a
 * valid int.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IntParser implements Parser<String, IntValue> {
  public static final IntParser INSTANCE = new IntParser();

  @Override
  public Optional<IntValue> parse(final String raw) {
    Intrinsics.checkNotNullParameter(raw, decode("EQ4BBgYX"));
    // For example, "42" becomes IntValue(42), while "2147483648" overflows, so toIntOrNull returns
    // null and the result is absent.
    return Optional.fromNullable(StringsKt.toIntOrNull(raw))
        .transform(Values::ofInt);
  }
}
