/*
 * Supplies the right-saving description text. Invoked with a Context, it reads the string resource
 * through that Context, so the text follows its current locale. It holds no state, so the single
 * INSTANCE can be shared.
 */
package app.sdk.lifecycle;

import android.content.Context;

import trade.battery.matrices.paidmine.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RightSavingDescProvider extends Lambda<String> implements Function1<Context, String> {

    public static final RightSavingDescProvider INSTANCE = new RightSavingDescProvider();

    public RightSavingDescProvider() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.cm_paidmine_str_settings_right_saving_desc);
        // getString is seen from Kotlin as a platform type, and this check keeps the non-null
        // String return.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.cm_paidmine_str_settings_right_saving_desc)");
        return string;
    }
}
