/*
 * Returns the observer title string for a Context as a one-argument Kotlin function. The text is
 * read from resources on every call, so it follows that Context's configuration.
 */
package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserverTitleText extends Lambda<String> implements Function1<Context, String> {
  public static final ObserverTitleText INSTANCE = new ObserverTitleText();

  public ObserverTitleText() {
    super(1);
  }

  @Override
  public final String invoke(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String text = context.getString(R.string.cm_paidmine_str_settings_right_observer_title);
    // Throws if the lookup yields null, so callers always get a non-null String.
    Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.cm_paidmine_str_settings_right_observer_title)");
    return text;
  }
}
