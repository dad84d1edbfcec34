package app.monitor;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import app.analytics.events.ChannelReader;
import app.cache.workers.BatchKindFive;
import app.cache.workers.BatchKindSeven;
import app.cache.workers.BatchKindSix;
import app.cache.workers.BatchUploader;
import app.constants.AppDeviceInfo;
import app.report.ReportRecord;

/**
 * The analytics engine: holds the channel reader and the batch uploaders (kinds 5, 6 and 7), and turns
 * recorded events into report records that an uploader queues, batches and posts to the report server.
 * Started from the app's start (MainApplication).
 */
public final class StatsTracker {
    private static volatile StatsTracker instance;
    /** The report server's address; each uploader kind posts to its endpoint under it. */
    public static volatile String serverUrl = "";

    public final ChannelReader config;
    public final BatchUploader uploader = BatchKindFive.create();
    public final BatchUploader secondUploader = BatchKindSix.create();
    public final BatchUploader thirdUploader = BatchKindSeven.create();

    private StatsTracker(ChannelReader config) {
        this.config = config;
    }

    public static synchronized StatsTracker start(Context context) {
        if (instance == null) {
            ChannelReader reader = null;
            try {
                reader = new ChannelReader(AppDeviceInfo.class.getName());
            } catch (ReflectiveOperationException e) {
                Log.e("StatsTracker", "no device info provider", e);
            }
            instance = new StatsTracker(reader);
            // The installed-app list follows the package broadcasts (PackageChangeReceiver).
            android.content.IntentFilter packages = new android.content.IntentFilter(analytics.core.ActionNames.PACKAGE_ADDED);
            packages.addAction(analytics.core.ActionNames.PACKAGE_REPLACED);
            packages.addAction(analytics.core.ActionNames.PACKAGE_REMOVED);
            packages.addDataScheme("package");
            context.getApplicationContext().registerReceiver(new app.monitor.receiver.PackageChangeReceiver(context), packages);
            if (context.getApplicationContext() instanceof android.app.Application) {
                app.analytics.events.ActivityTracker.register((android.app.Application) context.getApplicationContext());
            }
        }
        return instance;
    }

    public static StatsTracker getInstance() {
        return instance;
    }

    public ChannelReader getConfig() {
        return config;
    }

    public BatchUploader getUploader() {
        return uploader;
    }

    public BatchUploader getSecondUploader() {
        return secondUploader;
    }

    public BatchUploader getThirdUploader() {
        return thirdUploader;
    }

    /** An event for the main report (kind 5). */
    public void recordEvent(String eventName, int eventType, Bundle params, int priority, int retryCount, long timestamp,
                            boolean isImmediate, boolean skipFailedRetry, String category, String subCategory) {
        add(uploader, new ReportRecord(eventName, eventType, timestamp, category, subCategory, params));
    }

    /** One of the buffered events (kind 6). */
    public void recordBufferedEvent(String eventName, int eventType, Bundle params, int priority, int retryCount, long timestamp,
                                    boolean isImmediate, boolean skipFailedRetry, String category, String subCategory) {
        add(secondUploader, new ReportRecord(eventName, eventType, timestamp, category, subCategory, params));
    }

    /** Visible activities per process, as ActivityTracker counts them. */
    private final java.util.Map<Integer, Integer> counts = new java.util.concurrent.ConcurrentHashMap<>();
    public volatile long sessionStart;

    public void startSession() {
        sessionStart = System.currentTimeMillis();
    }

    public int bumpCount(int pid, int count) {
        counts.put(pid, count);
        return count;
    }

    /** A state flag event (e.g. 512 when the app goes to the background) for the main report. */
    public void record(Bundle bundle) {
        add(uploader, new ReportRecord("state", 0, System.currentTimeMillis(), "", "", bundle));
    }

    /** Trigger bits (TimeoutApplier's): 2048 sends every uploader's reports in 500 ms. */
    public void recordEvent(int flags) {
        if ((flags & 2048) == 2048) {
            for (BatchUploader u : new BatchUploader[]{uploader, secondUploader, thirdUploader}) u.scheduleSend("", 500L);
        }
    }

    /** Stores what is still queued (each uploader's debounced persist). */
    public void flush() {
        for (BatchUploader u : new BatchUploader[]{uploader, secondUploader, thirdUploader}) u.schedulePersist();
    }

    /** Hands the record to the uploader's thread (its message 1). */
    private static void add(BatchUploader target, ReportRecord record) {
        Message msg = target.handler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putSerializable(target.itemKey, record);
        msg.setData(data);
        msg.sendToTarget();
    }
}
