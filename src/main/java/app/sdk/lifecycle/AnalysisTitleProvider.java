/*
 * Kotlin-style function that turns a Context into display text: invoke checks the argument is
 * non-null, reads one string resource through that context and returns it once the result has also
 * passed a non-null check.
 */
package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes the string resolver for the analysis settings title.
 */
public final class AnalysisTitleProvider extends Lambda<String> implements Function1<Context, String> {
    public static final AnalysisTitleProvider INSTANCE = new AnalysisTitleProvider();

    public AnalysisTitleProvider() {
        // Arity 1 for Lambda, in line with the Function1 interface this class implements.
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String title = context.getString(R.string.cm_paidmine_str_settings_right_analysis_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.cm_paidmine_str_settings_right_analysis_title)");
        return title;
    }
}
