/*
 * Callback that styles a TextView with one line of text: invoke forwards the view to style, which
 * resolves a string and a color through the view's context, applies them with a size of 14 and
 * bold, and puts the span into the view.
 */
package app.sdk.lifecycle;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import trade.battery.matrices.paidmine.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.SpanUtils;

/**
 * Styles the "request refund" option text view.
 *
 * Applies the text and title color resources and a text size of 14.
 */
public final class RequestRefundStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final RequestRefundStyler INSTANCE = new RequestRefundStyler();

    public RequestRefundStyler() {
        super(1);
    }

    @Override
    public Unit invoke(TextView textView) {
        style(textView);
        return Unit.INSTANCE;
    }

    public final void style(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Context context = textView.getContext();
        // With the builder bound to this view, create() can write the text back, and the setters
        // that follow append style only that appended segment.
        SpanUtils builder = SpanUtils.with(textView);
        builder.append(context.getString(R.string.cm_paidmine_str_request_refund));
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color1));
        builder.setFontSize(14, true);
        builder.setBold();
        // Applies the queued style to the appended segment and sets the span as the view's text;
        // until this call the view is unchanged.
        builder.create();
    }
}
