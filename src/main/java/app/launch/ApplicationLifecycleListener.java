package app.launch;

import android.content.Intent;

import app.base.net.SdkFacade;

/** The screen a push notification opens: the app's launcher. */
public final class ApplicationLifecycleListener {
    public static Class<?> getActivityClass() {
        Intent launch = SdkFacade.getContext().getPackageManager().getLaunchIntentForPackage(SdkFacade.getContext().getPackageName());
        try {
            return Class.forName(launch.getComponent().getClassName());
        } catch (Exception e) {
            throw new IllegalStateException("no launcher activity", e);
        }
    }
}
