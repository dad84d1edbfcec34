package app.monitor.receiver;

import android.content.Context;

import analytics.core.EventType;
import app.cache.policy.CachePolicies;
import app.monitor.tasks.TaskHost;

/** A monitor task the host hands events to; its period, run cap, duration and pref key are its throttle settings. */
public abstract class ThrottledTask {
    private final Context context;
    public final TaskHost host;

    public ThrottledTask(Context context, TaskHost host) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.host = host;
    }

    public final Context getContext() {
        return context;
    }

    public abstract int getPeriod();

    public abstract void onEvent(EventType event);

    public abstract int getMaxCount();

    public abstract CachePolicies.DurationSetting getDuration();

    public abstract String getPrefKey();
}
