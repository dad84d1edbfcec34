/*
 * Thin front for ToastCompat.showToast. In showDefault, bit 4 of the mask resets the duration to 0
 * before showing, so mask 4 with i equal to 1 still shows with duration 0.
 */
package app.util.common;

import android.content.Context;

public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    public static void showDefault(Context context, String str, int i, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            i = 0;
        }
        show(context, str, i);
    }

    public static final void show(Context context, String msg, int duration) {
        ToastCompat.showToast(context, msg, duration);
    }
}
