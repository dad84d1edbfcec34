package app.support;

import android.app.Activity;

/** Names the page that asks the system for a PermissionRequester request made inside this app. */
public final class ActivityLocator {

    private ActivityLocator() {
    }

    public static Class<? extends Activity> activityClass() {
        return PermissionProxyActivity.class;
    }
}
