/*
 * Records activity lifecycle events in a fixed-size ring buffer that is static and shared by all
 * instances. When an exception occurs, it writes the buffer into the crash report under KEY_TRAIL,
 * oldest entry first. The constructor registers the instance for lifecycle callbacks. Each created
 * activity is held weakly as the current one, and onCrashStart finishes it. record and writeLog
 * both synchronize on LOCK, so an append and a dump cannot interleave.
 */
package app.crash.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.crash.core.ExceptionHandler;
import app.crash.core.CrashInfo;
import app.core.security.util.StringDecoder;

/**
 * Activity 页面跟踪处理器
 */
public class ActivityTracker extends ExceptionHandler implements Application.ActivityLifecycleCallbacks {

    public Application application;
    /**
     * Held weakly so the activity can still be collected. It is cleared when that activity is
     * destroyed or when it is finished on crash start.
     */
    public static WeakReference<Activity> currentActivity;
    public static final String KEY_TRAIL = StringDecoder.decode("");
    public static final Object LOCK = new Object();
    /**
     * entries is sized from this once, at class load. The wrap in record and the loops in writeLog
     * use this value, so it must stay equal to the array length.
     */
    public static int MAX_ENTRIES = 50;
    public static String[] entries = new String[MAX_ENTRIES];
    /**
     * Next slot to write; once the buffer has wrapped, it is also the oldest slot.
     */
    public static int writeIndex = 0;

    public ActivityTracker(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onException(CrashInfo crashInfo, Thread thread, Throwable exception) {
        // 捕获异常时保存页面轨迹
        writeLog(crashInfo);
    }

    /**
     * Builds the entry outside the lock, then overwrites the slot at writeIndex. The wrap is
     * checked before writing, so with 50 slots the 51st call resets writeIndex from 50 to 0 and
     * replaces the oldest entry.
     */
    public static void record(String key, String value) {
        String entry = key + StringDecoder.decode("") + value;
        synchronized (LOCK) {
            if (writeIndex >= MAX_ENTRIES) {
                writeIndex = 0;
            }
            entries[writeIndex] = entry;
            writeIndex++;
        }
    }

    /**
     * Finishes the tracked activity if it is still reachable, then drops the reference so a second
     * call does nothing.
     */
    @Override
    public void onCrashStart() {
        // 关闭当前 Activity
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null) {
                activity.finish();
                currentActivity = null;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Only creation updates the tracked activity; starting or resuming another activity leaves
        // it unchanged.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Clears only when the destroyed activity is the tracked one, so destroying an older
        // activity keeps the newest reference.
        if (currentActivity != null && activity == currentActivity.get()) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    /**
     * Dumps the ring in chronological order: slots from writeIndex to the end hold the older
     * entries after a wrap, then slots 0 to writeIndex-1 hold the newer ones. Null slots are
     * skipped, and count numbers entries consecutively from 0. Example: after 52 records
     * writeIndex is 2, so slots 2..49 print as 0..47 and slots 0..1 as 48..49.
     */
    public final void writeLog(CrashInfo crashInfo) {
        synchronized (LOCK) {
            StringBuilder sb = new StringBuilder();
            try {
                int count = 0;
                // 写入最早的记录
                for (int i = writeIndex; i < MAX_ENTRIES; i++) {
                    if (entries[i] != null) {
                        sb.append(count++).append(StringDecoder.decode("")).append(entries[i])
                                .append(StringDecoder.decode(""));
                    }
                }
                // 写入较新的记录
                for (int i = 0; i < writeIndex; i++) {
                    if (entries[i] != null) {
                        sb.append(count++).append(StringDecoder.decode("")).append(entries[i])
                                .append(StringDecoder.decode(""));
                    }
                }
            } catch (Throwable t) {
                // 忽略
            }
            // Runs even if building threw, so the report gets whatever text was appended before
            // the error.
            crashInfo.getReport().put(KEY_TRAIL, sb.toString());
        }
    }
}
