/*
 * Returns the protect description string for a Context as a one-argument Kotlin function. It is
 * fetched fresh from that Context's resources on each call, and the shared INSTANCE stores
 * nothing.
 */
package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProtectDescText extends Lambda<String> implements Function1<Context, String> {
  public static final ProtectDescText INSTANCE = new ProtectDescText();

  public ProtectDescText() {
    super(1);
  }

  @Override
  public final String invoke(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String text = context.getString(R.string.cm_paidmine_str_settings_right_protect_desc);
    // Fails fast if the resource lookup returns null, so the result is never null.
    Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.cm_paidmine_str_settings_right_protect_desc)");
    return text;
  }
}
