/*
 * Parses option text into a LongValue, yielding absent when toLongOrNull rejects it, for example
 * for blank text or a number beyond long range.
 */
package app.settings;

import static app.core.security.util.StringDecoder.decode;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LongParser implements Parser<String, LongValue> {
  public static final LongParser INSTANCE = new LongParser();

  @Override
  public Optional<LongValue> parse(final String raw) {
    Intrinsics.checkNotNullParameter(raw, decode("EQ4BBgYX"));
    return Optional.fromNullable(StringsKt.toLongOrNull(raw))
        .transform(Values::ofLong);
  }
}
