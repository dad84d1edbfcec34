package app.main.core.feature.worker;

import android.app.Activity;
import android.content.Context;

public final class BaseWorker {
    private BaseWorker() {
    }

    /** True when the context is an activity that is finishing or gone, so no UI may be shown. */
    public static boolean isBlocked(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
