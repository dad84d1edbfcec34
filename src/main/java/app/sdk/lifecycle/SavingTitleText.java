package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless Context-to-string function reusing one INSTANCE; it returns the saving title resource.
 */
public final class SavingTitleText extends Lambda<String> implements Function1<Context, String> {
  public static final SavingTitleText INSTANCE = new SavingTitleText();

  public SavingTitleText() {
    super(1);
  }

  @Override
  public final String invoke(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    String text = context.getString(R.string.cm_paidmine_str_settings_right_saving_title);
    // This throws rather than passing a null string on to callers.
    Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.cm_paidmine_str_settings_right_saving_title)");
    return text;
  }
}
