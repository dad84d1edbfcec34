package app.cache5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.task.base.CacheTask;
import app.cache.task.refresh.RefreshTask;

/** The config SDK's job loop: on each trigger, starts the jobs (the config refresh) that are due. */
public final class TableBase {
    public final List<CacheTask> components = new CopyOnWriteArrayList<>();
    private final Handler handler;

    public TableBase(Looper looper, Context context, byte flags) {
        handler = new Handler(looper);
        components.add(new RefreshTask(context));
    }

    /** Runs the due jobs on the loop; force starts every available job. */
    public void queueEvent(final RefreshTrigger trigger, final boolean force) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (CacheTask task : components) {
                    if (task.isAvailable() && (force || trigger.immediate || task.shouldRefresh())) {
                        task.start(new CacheTask.Request(trigger));
                    }
                }
            }
        });
    }

    public static void dispatchEvent(TableBase store, RefreshTrigger trigger) {
        store.queueEvent(trigger, false);
    }
}
