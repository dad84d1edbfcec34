package app.cache5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.cache.task.base.AppContext;

/** Tells the config SDK when the app comes to the foreground or goes to the background. */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private int started;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            AppContext.dispatch(RefreshTrigger.APP_FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            AppContext.dispatch(RefreshTrigger.APP_BACKGROUND);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
