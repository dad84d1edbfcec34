package support.compat.content;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** The theme's accent colour, or the given colour resource when the theme has none. */
public final class ColorLookup {
    public static int getAccentColor(Context context, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
