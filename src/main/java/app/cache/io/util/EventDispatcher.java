package app.cache.io.util;

import android.os.Bundle;

import app.bundle.BundleChecker;
import app.monitor.StatsTracker;
import app.monitor.ThreadPools;
import app.core.security.util.StringDecoder;

public class EventDispatcher {

    /**
     * Dispatches an event to StatsTracker on the shared executor; the event is dropped when the
     * executor queue is full or when BundleChecker rejects its parameters
     *
     * @param eventName       the name of the event to be recorded
     * @param eventType       the type of the event
     * @param priority        the priority of the event
     * @param category        the category of the event
     * @param subCategory     the sub-category of the event
     * @param params          additional parameters for the event
     * @param timestamp       the timestamp of the event
     * @param isImmediate     flag passed on to StatsTracker
     * @param skipFailedRetry flag passed on to StatsTracker
     * @param retryCount      count passed on to StatsTracker
     */
    public static void dispatch(
            String eventName, int eventType, int priority, String category, String subCategory, Bundle params,
             long timestamp, boolean isImmediate,
            boolean skipFailedRetry,  int retryCount
    ) {
        // Once the shared executor holds 1023 queued tasks, the event is dropped without any
        // signal to the caller.
        if (ThreadPools.executor.getQueue().size() < 1023) {
            ThreadPools.executor.execute(new Runnable() {

                @Override
                public void run() {
                    // Params are checked on the worker thread; a rejected event is dropped
                    // silently.
                    if (!BundleChecker.checkEventParams(eventType, params)) {
                        return;
                    }
                    // Two specific event names take the buffered path and every other name is
                    // recorded directly. Both calls take params before priority and retryCount
                    // before timestamp, unlike dispatch.
                    if (StringDecoder.decode("MRUVBg4hPRQ=").equals(eventName) || StringDecoder.decode("KhQYHzY2Mg==").equals(eventName)) {
                        StatsTracker.getInstance().recordBufferedEvent(eventName, eventType, params, priority, retryCount, timestamp, isImmediate, skipFailedRetry, category, subCategory);
                    } else {
                        StatsTracker.getInstance().recordEvent(eventName, eventType, params, priority, retryCount, timestamp, isImmediate, skipFailedRetry, category, subCategory);
                    }
                }
            });
        }
    }
}
