/*
 * Converts dp values to pixels using the SDK context's display density.
 */
package app.config.display;

import android.content.Context;

import app.base.net.SdkFacade;

public final class DisplayUtil {
    // dp 转 px，四舍五入
    public static final int dp(int value) {
        Context context = SdkFacade.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds the result; 10 dp at density 2.75 gives 28 px.
        return (int) (density * value  + 0.5F);
    }
}
