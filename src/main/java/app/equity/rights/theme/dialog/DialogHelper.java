package app.equity.rights.theme.dialog;

import android.content.Context;
import android.util.DisplayMetrics;

import app2.observe.core.api.AttributionObservable;

/** Width, in dp, of the one-tap sign-in dialog: the screen less its margins. */
public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    public int getDialogWidth(Context context, AttributionObservable screen) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density) - 2 * screen.marginDp;
    }
}
