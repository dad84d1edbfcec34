/*
 * Kotlin-style callback that fills a TextView with one styled line of text: invoke hands the view
 * to style, which builds a span from a string resource with the view's own context and writes it
 * back into the same view.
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
 * Styles the "contact customer service" option text view.
 *
 * Applies the text and title color resources and a text size of 14.
 */
public final class ContactServiceStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final ContactServiceStyler INSTANCE = new ContactServiceStyler();

    public ContactServiceStyler() {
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
        // Binding the builder to this view lets create() set the text on it, and the color, size
        // and bold calls after append all style that appended segment.
        SpanUtils builder = SpanUtils.with(textView);
        builder.append(context.getString(R.string.cm_paidmine_str_contact_customer_service));
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.cm_paidmine_color_settings_option_title_color1));
        builder.setFontSize(14, true);
        builder.setBold();
        // create() applies the pending style to the last segment and sets the built text on the
        // view; without it the view keeps its old text.
        builder.create();
    }
}
