package app.splash.base;

import android.content.res.Resources;

/**
 * Size helpers for pages designed in dp, plus the load-result hook such pages may override.
 */
public interface SizeUnit {
    /** dp to whole pixels with the device density, rounded. */
    static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    default UnitResult getLoadResult() {
        return UnitResult.DEFAULT;
    }
}
