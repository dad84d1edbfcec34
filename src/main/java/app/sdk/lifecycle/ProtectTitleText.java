/*
 * Returns the protect title string for a Context as a one-argument Kotlin function. It is resolved
 * from that Context's resources on each call, and the stateless INSTANCE is shared.
 */
package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProtectTitleText extends Lambda<String> implements Function1<Context, String> {
  public static final ProtectTitleText INSTANCE = new ProtectTitleText();

  public ProtectTitleText() {
    super(1);
  }

  @Override
  public final String invoke(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String text = context.getString(R.string.cm_paidmine_str_settings_right_protect_title);
    // Throws when getString yields null, which keeps the returned String non-null.
    Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.cm_paidmine_str_settings_right_protect_title)");
    return text;
  }
}
