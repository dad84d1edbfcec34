package app.crash.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.security.util.StringDecoder;
import app.crash.core.ApplicationLifecycleListener;
import app.crash.core.CrashReport;

public class ActivityNameTracker extends ApplicationLifecycleListener
        implements Application.ActivityLifecycleCallbacks {

    // Window token of each destroyed activity mapped to its class name
    public Map<String, String> activityNames =
            Collections.synchronizedMap(ActivityNameTracker.<String, String>createLruMap(50));

    public ActivityNameTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public static <K, V> Map<K, V> createLruMap(final int size) {
        return new LinkedHashMap<K, V>(10 * size / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > size;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            String id = activity.getWindow().getAttributes().token.toString();
            String name = activity.getClass().getSimpleName();

            activityNames.put(id, name);
        } catch (Throwable ignored) { }
    }

    @Override
    public void uncaughtException(CrashReport report, Thread thread, Throwable caught) {
        if (caught.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
            String message = caught.getMessage();
            if (message == null) return;

            final String orgText = StringDecoder.decode("");
            final String newText = StringDecoder.decode("");

            // The token sits between the two markers in the exception message
            int beginPos = message.indexOf(orgText);
            int endPos = message.indexOf(newText);

            if (beginPos >= 0 && endPos >= 0 && endPos >= beginPos + orgText.length()) {
                String id = message.substring(beginPos + orgText.length(), endPos);
                String name = activityNames.get(id);

                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + name);

                report.attributes().put(StringDecoder.decode(""), name);
            }
        }
    }

}
