/*
 * Collects report records on a dedicated handler thread and either saves them to local storage or
 * uploads them in chunks of up to 100. Adding an item (message 1) leads to a delayed persist
 * (message 2) when offline, or a delayed split (message 3) when online. The split merges in-memory
 * and stored records into the shared batches list and hands it to sendBatches, which uploads on a
 * pool thread. The flushing flag keeps a second upload from starting, and failed batches go to the
 * retry list, which message 10 later saves.
 */
package app.cache.workers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.monitor.StatsTracker;
import app.monitor.ThreadPools;
import app.net.payload.BatchRequest;
import app.net.payload.StatusCheck;
import app.report.ReportRecord;
import app.base.net.SdkFacade;
import app.base.net.ntp.NetworkUtils;
import app.analytics.events.ChannelReader;
import app.analytics.events.EventLogger;
import app.analytics.events.Launcher;
import app.cache.io.util.BundleUtils;
import app.cache.io.util.ObjectFileStore;
import app.http.AsyncHttpCall;
import app.http.Response;
import app.core.security.util.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages batched persistent storage and upload of reports.
 * Handles splitting, sending, and clearing of batches,
 * with flush throttling and delayed retry logic.
 */
public abstract class BatchUploader extends BatchKind {

    /**
     * Created in the constructor and used by every schedule method, so none of them may be called
     * before construction finishes.
     */
    public Handler handler;
    /**
     * In-memory queue filled by handleAddItem; emptied once it is saved or merged into batches.
     */
    public final List<ReportRecord> pending = Collections.synchronizedList(new ArrayList<>());
    /**
     * Chunks built by splitBatches; cleared by the upload callback once sending ends.
     */
    public final List<List<ReportRecord>> batches = Collections.synchronizedList(new ArrayList<>());
    /**
     * Records from batches that were not uploaded, kept until clearRetry saves them.
     */
    public final List<ReportRecord> retry = Collections.synchronizedList(new ArrayList<>());
    /**
     * True from the start of an upload until its callback runs; several handlers skip their work
     * while it is set.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);

    /**
     * Bundle key under which message 1 carries the ReportRecord to add.
     */
    public final String itemKey = StringDecoder.decode("AD4HHQgCFTYVGCkBPhkA");
    public final String stringKey = StringDecoder.decode("AD4HHQgCFTYVGCkRLQQGExcb");

    /**
     * Initializes the handler with its own background thread.
     */
    public BatchUploader() {
        // The thread is named after the subclass's getName(), and its looper runs every message
        // the handler receives.
        HandlerThread thread = new HandlerThread(getName());
        thread.start();
        initHandler(thread.getLooper());
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Message codes that are not listed here are silently ignored.
                switch (msg.what) {
                    case 1:
                        handleAddItem(msg); // Handle adding an item to batch
                        break;
                    case 2:
                        persistPending(); // Persist batch to local storage
                        break;
                    case 3:
                        splitBatches(); // Split and process report batches
                        break;
                    case 10:
                        clearRetry(); // Persist retry items to storage
                        break;
                    case 11:
                        handleSend(msg); // Attempt to send batch
                        break;
                }
            }
        };
    }

    /**
     * Splits current reports into chunks and attempts to send them.
     */
    public final void splitBatches() {
        // A fresh list is filled, so reads of pending and storage happen before pending is cleared
        // below.
        List<ReportRecord> allItems = new ArrayList<>();
        allItems.addAll(pending); // Current in-memory items
        allItems.addAll(ObjectFileStore.readItems(getStorageKey())); // Stored items

        // Chunk size; for example, 250 records give ceil(2.5) = 3 chunks: 0–99, 100–199 and a last
        // chunk of 200–249.
        double batchMax = 100.0;
        double total = allItems.size();
        double totalBatches = Math.ceil(total / batchMax);
        int intBatch = Double.valueOf(totalBatches).intValue();

        for (int i = 0; i < intBatch; i++) {
            // The last chunk runs only to total, so it can be shorter than 100; with 0 records no
            // chunk is made.
            if (i + 1 == intBatch) {
                List<ReportRecord> lastChunk = new ArrayList<>();
                for (int j = i * (int) batchMax; j < total; j++) {
                    lastChunk.add(allItems.get(j));
                }
                batches.add(lastChunk); // Last batch
            } else {
                List<ReportRecord> chunk = new ArrayList<>();
                for (int j = i * (int) batchMax; j < batchMax * (i + 1); j++) {
                    chunk.add(allItems.get(j));
                }
                batches.add(chunk); // Full-sized batch
            }
        }

        allItems.clear();     // Cleanup
        pending.clear();

        // Nothing is sent when there were no records to split.
        if (batches != null && batches.size() > 0) {
            sendBatches(batches, StatsTracker.getInstance().getConfig(), getVersion());
        }
    }

    /**
     * Sends the batches on a background thread; only one upload runs at a time.
     */
    public void sendBatches(final List<List<ReportRecord>> batchList,
                            final ChannelReader reader,
                            final int version) {
        // Only one upload may run; a call that arrives during one is logged as event 33 and
        // dropped.
        if (flushing.get()) {
            EventLogger.logIntEvent(33);
            return;
        }
        flushing.set(true);
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uploads begin with the last chunk and move toward index 0, so a failure at index
                // k leaves chunks 0 to k unsent.
                sendBatch(batchList, batchList.size() - 1, reader, version, new ResultCallback() {
                    @Override
                    public void onComplete(int code, int lastIndex) {
                        if (code == 0) {
                            batchList.clear();
                            flushing.set(false);
                        } else {
                            // Example: three chunks, chunks 2 and 1 succeed and chunk 0 fails, so
                            // lastIndex is 0 and only chunk 0 moves to retry.
                            for (int i = 0; i <= lastIndex; i++) {
                                retry.addAll(batchList.get(i)); // Save failed items to retry
                            }
                            batchList.clear();
                            flushing.set(false);
                            scheduleClearRetry(); // Schedule persisting the retry items
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a single batch at a time recursively.
     */
    public final void sendBatch(List<List<ReportRecord>> batchList, int index,
                                ChannelReader reader,
                                int version, ResultCallback callback) {
        // The HTTP call runs synchronously on the pool thread, and each success calls this again
        // with the next lower index.
        List<ReportRecord> batch = batchList.get(index);
        if (batch != null && batch.size() > 0) {
            Context context = SdkFacade.getContext();
            BatchRequest request = new BatchRequest(batch, getEndpoint(), "", 1, reader);
            Response response = new AsyncHttpCall<>(context, request,
                    new StatusCheck(), false, null,
                    StringDecoder.decode("Aw0RDA==")).execute();

            // A status code of 0 counts as success; any other code ends the chain and is reported
            // to the callback.
            boolean isSuccess = response.statusCode == 0;

            // Log the response status
            BundleUtils.logMessage(response.statusCode, request.getTag());

            // The failing status is logged as event 4 before the callback moves the unsent records
            // to retry.
            if (!isSuccess) {
                Bundle data = new Bundle();
                data.putInt(StringDecoder.decode("EAQHAQkGJjwcBRM6Mw=="), response.statusCode);
                EventLogger.logEvent(4, data);
                callback.onComplete(response.statusCode, index);
            } else if (index > 0) {
                sendBatch(batchList, index - 1, reader, version, callback); // Try next batch
            } else {
                callback.onComplete(response.statusCode, index); // All done
            }
        }
    }

    /**
     * The retry list is cleared only after a save succeeds, so it is kept for a later attempt if
     * storage fails.
     */
    public final void clearRetry() {
        if (ObjectFileStore.persist(retry, getStorageKey())) {
            retry.clear();
        }
    }

    public final void scheduleClearRetry() {
        Message message = handler.obtainMessage();
        message.what = 10;
        // Removing pending code-10 messages first means repeated calls within 200 ms lead to a
        // single save.
        handler.removeMessages(10);
        handler.sendMessageDelayed(message, 200L);
    }

    public final void scheduleSplit(String notUsed) {
        // Any pending split is dropped first, so bursts of new items lead to one split 500 ms
        // after the last call.
        handler.removeMessages(3);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessageDelayed(message, 500L);
    }

    /**
     * Saves current in-memory report queue to local storage.
     */
    public final void persistPending() {
        // On a failed save the queue stays in memory, and a later split still includes it.
        if (ObjectFileStore.persist(pending, getStorageKey())) {
            pending.clear();
        }
    }

    public void scheduleSend(String message, long delay) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        // Only the latest send request survives; an earlier one still waiting is replaced together
        // with its string.
        handler.removeMessages(11);
        Bundle b = new Bundle();
        b.putString(stringKey, message);
        msg.setData(b);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Saves are held back one second, and a new call restarts the wait.
     */
    public final void schedulePersist() {
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(message, 1000L);
    }

    public final void handleAddItem(Message msg) {
        Bundle bundle = msg.getData();
        ReportRecord item = (ReportRecord) bundle.getSerializable(itemKey);

        if (item != null) {
            // When the queue already holds more than 800 records, the oldest is dropped, so
            // pending stays at 801 or fewer.
            if (pending.size() > 800) {
                pending.remove(0);
            }
            pending.add(item);
        }

        // Skip when the launcher flag is set, StatsTracker isn't ready or a flush is running
        if (!Launcher.isEnabled(StringDecoder.decode("EQgZBAkbHyZTDRkC")) &&
                StatsTracker.getInstance() != null &&
                !flushing.get()) {

            // Offline, records are saved for later; online, a split merges them with stored
            // records and uploads.
            if (!NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                schedulePersist(); // Store locally
            } else {
                scheduleSplit(StringDecoder.decode("Bg4A")); // Attempt upload
            }
        }
    }

    public final void handleSend(Message msg) {
        // Requests that arrive during an upload are ignored rather than queued.
        if (!flushing.get()) {
            if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                String value = msg.getData().getString(stringKey);
                if (value != null) {
                    scheduleSplit(value);
                }
            } else {
                schedulePersist();
            }
        }
    }

    /**
     * Each subclass gives the endpoint that BatchRequest is built with in sendBatch.
     */
    public abstract String getEndpoint();

    /**
     * Called when all batches are sent or a send fails.
     */
    public interface ResultCallback {
        /**
         * processedIndex is the index where sending stopped: the failing chunk, or 0 after all
         * succeed.
         */
        void onComplete(int statusCode, int processedIndex);
    }
}
