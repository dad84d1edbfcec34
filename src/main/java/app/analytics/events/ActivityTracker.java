/*
 * Tracks when the app comes to the foreground and goes to the background by counting started
 * activities through the activity lifecycle callbacks. A start from zero visible activities opens
 * a stats session, and a launch event is sent on the first tracked start, on a new calendar day,
 * or after more than five minutes away while no launch has been sent. Each start stores its time
 * per activity, and each stop reports that activity's time span. When the count falls to zero, a
 * background event is recorded and the stats are flushed. The static flags are shared by every
 * registered instance, and sessionSent stays true until resetSessionSent clears it.
 */
package app.analytics.events;

import static app.core.security.util.StringDecoder.decode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.event.report.builder.EventBuilder;
import app.cache.io.util.Capabilities;
import app.cache.io.util.PrefsStore;
import app.base.net.SdkFacade;
import app.monitor.StatsTracker;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock millis of the last time the visible count reached zero. It starts at 0, so the
     * first comparison against it gives a very large gap.
     */
    public long lastStopTime;
    /**
     * Started but not yet stopped activities, raised in onActivityStarted and lowered in
     * onActivityStopped.
     */
    public AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * Each started activity mapped to its start time, held as a decimal string; the entry is
     * removed when that activity stops.
     */
    public HashMap<Activity, String> activityTimestamps = new HashMap<>(20);
    /**
     * Canonical class names rejected by isTrackable; nothing in this class adds to the set.
     */
    public static HashSet<String> excludedClasses = new HashSet<>(10);
    public static boolean firstLaunch = true;
    /**
     * Once true, it blocks the five-minute launch path until resetSessionSent clears it; the
     * new-day path ignores it.
     */
    public static boolean sessionSent = false;

    public static void resetSessionSent() {
        sessionSent = false;
    }

    public static void register(Application app) {
        // Each call registers a new instance with its own counts, while the static flags are
        // shared.
        ActivityTracker tracker = new ActivityTracker();
        app.registerActivityLifecycleCallbacks(tracker);
    }

    public static final synchronized boolean isTrackable(Activity activity) {
        // getCanonicalName returns null for anonymous and local classes, and
        // HashSet.contains(null) is false, so such activities count as trackable.
        return !excludedClasses.contains(activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String className;
        // A zero count means no activity was visible, as on first start or a return from the
        // background.
        if (activeCount.get() == 0) {
            StatsTracker.getInstance().startSession();
        }
        // Launch event: on first start, on a new day, or after more than 5 minutes away
        if (isTrackable(activity)) {
            if (firstLaunch) {
                className = activity.getClass().getCanonicalName();
                sendActivityEvent(className, decode(""));
                isNewDay(); // stores today's midnight, so a later start today is no new day
                firstLaunch = false;
                sessionSent = true;
            } else {
                if (isNewDay()) {
                    className = activity.getClass().getCanonicalName();
                    sendActivityEvent(className, decode(""));
                    sessionSent = true;
                } else {
                    boolean sendNow;
                    if (!sessionSent) {
                        long nowMillis0 = System.currentTimeMillis();
                        long last0 = lastStopTime;
                        // For example, a stop at 1,000,000 and a start at 1,400,000 give 400,000 >
                        // 300,000, so the event is sent; a negative gap from a clock set back also
                        // sends.
                        if (nowMillis0 - last0 > 300000L) {
                            sendNow = true;
                        } else {
                            sendNow = nowMillis0 - last0 < 0L;
                        }
                        if (sendNow) {
                            className = activity.getClass().getCanonicalName();
                            sendActivityEvent(className, decode(""));
                            sessionSent = true;
                        }
                    }
                }
            }
        }
        if (activeCount.get() == 0) {
            StatsTracker.getInstance().recordEvent(2097152);
        }
        // The new count is reported; the value returned here is not used.
        reportActivityCount(activeCount.incrementAndGet());
        // Saved as the session start and read again by reportActivity when this activity stops.
        String sid = "" + System.currentTimeMillis();
        activityTimestamps.put(activity, sid);
        EventBuilder builder = EventLogger.getInstance().newEventBuilder();
        builder.escalate();
        builder.setSessionId(sid);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Lowered first, so the count passed on is the number of activities still visible.
        int count = activeCount.decrementAndGet();
        // This is null for an activity that was never started through this tracker.
        String sid = activityTimestamps.remove(activity);
        // The branch follows the value returned by bumpCount, not the local count.
        int result = reportActivityCount(count);
        boolean isZero;
        if (result == 0) {
            isZero = true;
        } else {
            isZero = false;
        }
        if (!isZero) {
            recordActivityOnly(activity, sid);
            return;
        }
        // Last visible activity stopped: the app goes to the background
        Bundle bundle = new Bundle();
        bundle.putInt(decode(""), 512);
        StatsTracker.getInstance().record(bundle);
        long nowMillis = System.currentTimeMillis();
        long delta = nowMillis - lastStopTime;
        // A clock set back is treated like a long gap.
        if (delta < 0) {
            recordStopped(activity, sid);
        } else {
            // More than 60 s since the last background also records the extra event in
            // recordStopped; within 60 s, only the activity report is made.
            if (delta > 60000L) {
                recordStopped(activity, sid);
            } else {
                recordActivityOnly(activity, sid);
            }
        }
        StatsTracker.getInstance().recordEvent(2048);
        // Set after the comparison, so the next background and the five-minute launch check both
        // measure from this one.
        lastStopTime = nowMillis;
        StatsTracker.getInstance().flush();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final void reportActivity(Activity activity, String sessionId) {
        Bundle evtData = new Bundle();
        String className = activity.getClass().getCanonicalName();
        evtData.putString(decode(""), className);
        EventLogger endLogger = EventLogger.getInstance();
        EventBuilder builder = endLogger.newEventBuilder();
        builder.setSessionStart(sessionId);
        // Nothing is reported while Capabilities is disabled.
        if (Capabilities.isEnabled()) {
            Bundle meta = builder.request(evtData);
            long duration = meta.getLong(decode(""));
            // Only durations from 300 to 21,600,000 inclusive are sent; for example, 200 and
            // 21,600,001 are both dropped.
            if (duration < 300L) {
                return;
            }
            boolean tooLong = duration > 21600000L;
            if (tooLong) {
                return;
            }
            builder.send(84040821, evtData);
        }
    }

    public final void recordStopped(Activity activity, String sessionId) {
        reportActivity(activity, sessionId);
        StatsTracker.getInstance().recordEvent(1048642);
    }

    public final int reportActivityCount(int count) {
        int pid = Process.myPid();
        return StatsTracker.getInstance().bumpCount(pid, count);
    }

    public final void sendActivityEvent(String className, String event) {
        Bundle payload = new Bundle();
        String appId = SdkFacade.getAppId();
        payload.putString(decode(""), appId);
        payload.putString(decode(""), className);
        payload.putString(decode(""), event);
        EventLogger.getInstance().post(84019829, payload);
    }

    public final void recordActivityOnly(Activity activity, String sessionId) {
        reportActivity(activity, sessionId);
    }

    // True once per day: compares today's midnight with the stored one and stores it when changed
    public final boolean isNewDay() {
        // If the time-zone lookup fails, this returns false, so the new-day path sends nothing.
        Calendar today = null;
        try {
            TimeZone zone = TimeZone.getTimeZone(decode(""));
            today = Calendar.getInstance(zone);
        } catch (Exception e) {
            return false;
        }
        int hm = Calendar.HOUR_OF_DAY;
        today.set(hm, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.MILLISECOND, 0);
        long now = today.getTimeInMillis();
        // With the default of 0, the first call ever stores the value and returns true. Later
        // calls on the same day see equal values and return false.
        long prev = PrefsStore.loadNamedLong(decode(""), 0L);
        boolean diff = now != prev;
        if (diff) {
            PrefsStore.saveNamedLong(decode(""), now);
        }
        return now != prev;
    }
}
