/*
 * Sets a TextView's text to the purchase-history string as one bold 14sp span in the first
 * settings title color. It is exposed as a one-argument Kotlin function through the stateless
 * INSTANCE.
 */
package app.sdk.lifecycle;

import android.content.Context;
import android.widget.TextView;

import trade.battery.matrices.paidmine.R;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SpanUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseHistoryView extends Lambda implements Function1 {
  public static final PurchaseHistoryView INSTANCE = new PurchaseHistoryView();

  public PurchaseHistoryView() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    bind((TextView) object);
    return Unit.INSTANCE;
  }

  public final void bind(TextView textView) {
    Intrinsics.checkNotNullParameter(textView, "textView");
    Context context = textView.getContext();
    SpanUtils spanBuilder = SpanUtils.with(textView);
    spanBuilder.append(context.getString(R.string.cm_paidmine_str_purchase_history));
    // These setters style the segment appended just above, so their order among themselves does
    // not change the result.
    spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color1));
    spanBuilder.setFontSize(14, true);
    spanBuilder.setBold();
    // create applies the built span to the TextView given to with; without it the view keeps its
    // old text.
    spanBuilder.create();
  }
}
