/*
 * Maps a Context to one localized title string: invoke rejects a null context, resolves a single
 * string resource through Context.getString and returns the text after checking it is non-null.
 */
package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes the string resolver for the smart settings title.
 */
public final class SmartTitleProvider extends Lambda<String> implements Function1<Context, String> {
    public static final SmartTitleProvider INSTANCE = new SmartTitleProvider();

    public SmartTitleProvider() {
        // The 1 given to Lambda is the function's arity, the single Context argument.
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String title = context.getString(R.string.cm_paidmine_str_settings_right_smart_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.cm_paidmine_str_settings_right_smart_title)");
        return title;
    }
}
