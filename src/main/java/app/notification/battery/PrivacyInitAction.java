/*
 * Initializer that builds a BaseWorker on a non-null context and calls show; a null context is
 * ignored.
 */
package app.notification.battery;

import android.content.Context;

import app.notification.core.core.BaseWorker;
import app.sdk.battery.Initializer;

public final class PrivacyInitAction implements Initializer {
    public static final PrivacyInitAction INSTANCE = new PrivacyInitAction();

    @Override  // Initializer
    public void init(Context context) {
        if (context != null) {
            new BaseWorker(context).show();
        }
    }
}
