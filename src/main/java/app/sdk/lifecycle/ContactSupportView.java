/*
 * Fills a TextView with a two-line styled notice and exposes this as a one-argument Kotlin
 * function. Every segment is bold at 13sp. Within each line, the first segment uses one settings
 * title color and the second uses another. INSTANCE holds no state, so one object can serve every
 * caller.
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

public final class ContactSupportView extends Lambda implements Function1 {
  public static final ContactSupportView INSTANCE = new ContactSupportView();

  public ContactSupportView() {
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
    // SpanUtils setters style the segment appended just before them, so each append must come
    // before its color, bold and size calls.
    spanBuilder.append("如有问题，请直接联系");
    spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color1));
    spanBuilder.setBold();
    spanBuilder.setFontSize(13, true);
    spanBuilder.append("在线客服");
    spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color2));
    spanBuilder.setBold();
    spanBuilder.setFontSize(13, true);
    // Starts the second line, whose two segments repeat the color pattern of the first.
    spanBuilder.appendLine();
    spanBuilder.append("处理速度更快，");
    spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color1));
    spanBuilder.setBold();
    spanBuilder.setFontSize(13, true);
    spanBuilder.append("无需联系支付宝");
    spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color2));
    spanBuilder.setBold();
    spanBuilder.setFontSize(13, true);
    // Nothing shows until create builds the spannable and sets it on the TextView passed to with.
    spanBuilder.create();
  }
}
