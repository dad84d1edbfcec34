/*
 * Styles a TextView as the feedback option's title. Invoked with the view, the single shared
 * INSTANCE writes the feedback string into it in the settings title colour, bold, at size 14, and
 * keeps no state between calls.
 */
package app.sdk.lifecycle;

import android.content.Context;
import android.widget.TextView;

import trade.battery.matrices.paidmine.R;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SpanUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FeedbackTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {

    public static final FeedbackTextStyler INSTANCE = new FeedbackTextStyler();

    public FeedbackTextStyler() {
        super(1);
    }

    @Override
    public Unit invoke(TextView textView) {
        applyStyle(textView);
        return Unit.INSTANCE;
    }

    /**
     * SpanUtils setters act on the segment appended just before them, so append must come first;
     * create() builds the styled text and sets it on the TextView.
     */
    public final void applyStyle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        final Context context = textView.getContext();
        SpanUtils builder = SpanUtils.with(textView);
        builder.append(context.getString(R.string.cm_paidmine_str_feedback));
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color1));
        // Passing true makes 14 a size in scaled pixels, so it follows the user's font scale.
        builder.setFontSize(14, true);
        builder.setBold();
        builder.create();
    }
}
