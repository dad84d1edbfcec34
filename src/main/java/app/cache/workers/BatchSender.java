package app.cache.workers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.analytics.events.ActivityTracker;
import app.analytics.events.ChannelReader;
import app.analytics.events.CounterStore;
import app.analytics.events.EventLogger;
import app.analytics.events.reporting.Flags;
import app.analytics.events.sender.Kind;
import app.cache.io.util.BundleUtils;
import app.analytics.events.util.ChannelInfo;
import app.cache.io.util.ObjectFileStore;
import app.cache.io.util.Settings2;
import app.cache.io.util.TimeUtils;
import app.base.net.SdkFacade;
import app.base.net.ntp.NetworkUtils;
import app.config.remote.RemoteConfig;
import app.http.AsyncHttpCall;
import app.http.Response;
import app.monitor.StatsTracker;
import app.monitor.ThreadPools;
import core.payload.AttributionConfig;
import app.net.payload.BundlePayload;
import app.net.payload.ReportBuilder;
import app.report.AppUpdateInfo;
import app.core.security.util.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BatchSender extends BaseWorker {

    private static final int MSG_ADD_EVENT = 1;
    private static final int MSG_FLUSH_EVENTS = 2;
    private static final int MSG_FLUSH_DELAYED = 3;
    private static final int MSG_RETRY = 5;
    private static final int MSG_PERSIST_PENDING = 10;
    private static final int MSG_COUNTER_TICK = 15;
    private static final int MSG_SEND_VIA_NETWORK = 11;
    private static final int MSG_THREAD_DELAY = 12;
    public static long lastTickTime;
    public Handler handler;
    public final  List<AppUpdateInfo> items = Collections.synchronizedList(new ArrayList<AppUpdateInfo>());
    public final List<List<AppUpdateInfo>> batches = Collections.synchronizedList(new ArrayList<List<AppUpdateInfo>>());
    public final  List<AppUpdateInfo> pending = Collections.synchronizedList(new ArrayList<AppUpdateInfo>());
    public AtomicBoolean running = new AtomicBoolean(false);
    public final   String keyItem = StringDecoder.decode("");
    public final String keyType = StringDecoder.decode("");
    public final   String keyName = StringDecoder.decode("");

    public BatchSender() {

        HandlerThread thread = new HandlerThread(getThreadName());
        thread.start();
        final Looper looper = thread.getLooper();
        createHandler(looper);

        CounterStore.load(SdkFacade.getContext(), looper);
    }

    public interface BatteryInfo {

        void onDone(int statusCode, int postId);
    }

    public  void scheduleSend(String name,long delay) {
        final Message msg = handler.obtainMessage();
        msg.what = MSG_SEND_VIA_NETWORK;
        handler.removeMessages(MSG_SEND_VIA_NETWORK);
        Bundle data = new Bundle();
        data.putString(keyName, name);
        msg.setData(data);
        handler.sendMessageDelayed(msg, delay);
    }

    public final void enqueue(AppUpdateInfo item, int type) {
        final Message msg = handler.obtainMessage();
        msg.what = MSG_ADD_EVENT;
        Bundle bundle = new Bundle();
        bundle.putSerializable(keyItem, item);
        bundle.putInt(keyType, type);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
     public final void scheduleDelayedFlush(String name) {
         handler.removeMessages(MSG_FLUSH_DELAYED);
         final Message msg = handler.obtainMessage();
         msg.what = MSG_FLUSH_DELAYED;
         handler.sendMessageDelayed(msg, 500);
     }

    public void scheduleTimeout() {
        handler.removeMessages(MSG_RETRY);
        final Message msg = handler.obtainMessage();
        msg.what = MSG_RETRY;
        handler.sendMessageDelayed(msg, 5 * 60 * 1000);
    }

    public final void clearPending() {
        if (ObjectFileStore.persist(pending, getFileKey())) {
            pending.clear();
        }
    }

    // Tries the batch at index i and, while the status is 0, falls back to the batches before it.
    public final void sendBatchAt(final List<List<AppUpdateInfo>> events, final int i,
            final ChannelReader reader, final int retries, final BatteryInfo mission) {

        final List<AppUpdateInfo> events1 = events.get(i);
        if (events1 == null || events1.size() <= 0) {
            return;
        }
        final BundlePayload bundlePayload = new BundlePayload(events1, null,
                ChannelInfo.fromContext(SdkFacade.getContext()), 0);
        final Context context = SdkFacade.getContext();
        final ReportBuilder task = new ReportBuilder(context, reader, bundlePayload , retries);
        final Response response = new AsyncHttpCall   <String>(context,
                task, new AttributionConfig(context, bundlePayload), false, null,
                StringDecoder.decode("")).execute3();
        final boolean failed = response.statusCode == 0;
        BundleUtils.logMessage(response.statusCode, task.getFileKey());
        if (!failed) {
            final Bundle data = new Bundle();
            data.putInt(StringDecoder.decode(""), response.statusCode);

            EventLogger.logEvent(5, data);

            mission.onDone(response.statusCode, i);

        } else if (i > 0) {
            sendBatchAt(events, i - 1, reader, retries, mission);
        } else {
            mission.onDone(response.statusCode, i);
        }
    }

    public  boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_RETRY: {
                        flushCounters();
                        break;
                    }
                    case MSG_SEND_VIA_NETWORK: {
                        handleEvent(msg);
                        break;
                    }
                    case MSG_ADD_EVENT: {
                        handleAddItem(msg);
                        break;
                    }
                    case MSG_FLUSH_EVENTS: {
                        persistItems();
                        break;
                    }
                    case MSG_THREAD_DELAY: {
                        restoreCounters(msg.getData());
                         break;
                    }
                    case MSG_COUNTER_TICK: {
                        reportDuration();
                        break;
                    }
                    case MSG_FLUSH_DELAYED: {
                        if (!StatsTracker.getInstance().isEnabled()) {
                            return;
                        }
                         buildBatches(msg.getData());
                        break;
                    }
                    case MSG_PERSIST_PENDING: {
                        clearPending();
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    public final void reportDuration() {
        final long l = System.currentTimeMillis() - lastTickTime;
        if (l > 0 && l < 10 * 60 * 1000) {
            long l1 = Settings2.getLongSetting() + l;
            Settings2.setLongSetting( l1);
            final Bundle params = new Bundle();
            final String eventName = StringDecoder.decode("");
            params.putString(StringDecoder.decode(""), eventName);
            params.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            params.putInt(StringDecoder.decode(""), RemoteConfig.getConfigValue());
            params.putLong(StringDecoder.decode(""), l);
            params.putLong(StringDecoder.decode(""), l1);
            EventLogger.getInstance()
                    .report(67301493, params);
        }
        scheduleNextCheck();
    }

    public void scheduleNextCheck() {
        lastTickTime = System.currentTimeMillis();

        final long l = Settings2.getLongSetting();
        if (TimeUtils.isRecent(l)) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_COUNTER_TICK), 15000);
        } else if (TimeUtils.isModerate(l)) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_COUNTER_TICK), 60000);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_COUNTER_TICK), 300000);
        }
    }

    public final void scheduleRetry() {
        final Message msg = handler.obtainMessage();
        msg.what = MSG_PERSIST_PENDING;
        handler.removeMessages(MSG_PERSIST_PENDING);
        handler.sendMessageDelayed(msg, 200);
    }

    public final void scheduleFlush() {
        final Message msg = handler.obtainMessage();
        msg.what = MSG_FLUSH_EVENTS;
        handler.removeMessages(MSG_FLUSH_EVENTS);
        handler.sendMessageDelayed(msg, 1000);
    }

    public final void handleAddItem(Message msg) {
        AppUpdateInfo item = (AppUpdateInfo) msg.getData().getSerializable(keyItem);
        int type = (int) msg.getData().getInt(keyType);
        if (item != null) {
            // keep at most 1000 items, dropping the oldest
            if (items.size() >= 1000) {
                items.remove(0);
            }
            items.add(item);
        }

        if (!Flags.isSet(StringDecoder.decode("")) && StatsTracker.getInstance() != null) {
            if (type == Kind.PRIMARY.ordinal()) {
                if (!running.get()) {
                    if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                        scheduleDelayedFlush(StringDecoder.decode(""));
                    } else {
                        scheduleFlush();
                    }
                }
            } else {
                if (!running.get()) {
                    scheduleFlush();
                }
            }

        }
    }

    public final void sendName(String n1) {
        final Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), n1);
        msg.what = MSG_THREAD_DELAY;
        msg.setData(data);
        handler.sendMessage(msg);
    }

    public final void restoreCounters(Bundle bundle) {
        String n = (String) bundle.getString(StringDecoder.decode(""));
        CounterStore.restore(n);
    }

    public final void persistItems()
    {
        boolean success = ObjectFileStore.persist(items, getFileKey());
        if (success) {
            items.clear();
        }
    }

    public final void flushCounters() {

        ActivityTracker.flush();
    }

    public final void checkPrefs() {
        long l = System.currentTimeMillis() - Settings2.getLastSaveTime();
        if (l > 10 * 60 * 1000 || l < 0 ) {

            CounterStore.reset();
        }
    }

    public final void handleEvent(final Message msg) {
        if (!running.get()) {
            if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                String name = (String) msg.getData().getString (keyName);
                scheduleDelayedFlush(name);
            } else {
                scheduleFlush();
            }
        }
    }

    // Splits the current and stored items into batches of 100 and sends them.
    public final void buildBatches(Bundle bundle) {
        if (bundle != null && !running.get()) {
            final List<AppUpdateInfo> all = new ArrayList<AppUpdateInfo>();
            all.addAll(items);
            all.addAll((List<AppUpdateInfo>) ObjectFileStore.loadEntries(getFileKey()));
            final int count = 100;
            final Double c01 = (all.size() * 1.00) / count;
            final Double c02 = Math.ceil(c01);
            final int c03 = c02.intValue();

            for (int account = 0; account < c03; account++) {
                int cx = account + 1;
                if (cx == c03) {
                    List<AppUpdateInfo> sub = new ArrayList<AppUpdateInfo>();
                    for (int i = account * count, min = all.size(); i < min; i++) {
                        sub.add(all.get(i));
                    }
                    batches.add(sub);

                } else {
                    List<AppUpdateInfo> sub = new ArrayList<AppUpdateInfo>();
                    for (int i = account * count, min = cx * count; i < min; i++) {
                        sub.add(all.get(i));
                    }
                    batches.add(sub);
                }
            }
            all.clear();
            items.clear();
            if (batches != null && batches.size() > 0) {
                sendBatches(batches, StatsTracker.getInstance().getConfig(), getRetries());
            }
        }

    }

    public void sendBatches(final List<List<AppUpdateInfo>> last,
            final ChannelReader reader, final int retries) {
        if (running.get()) {
            EventLogger.logIntEvent(32);
            return;
        }
        running.set(true);

        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                sendBatchAt(last, last.size() - 1, reader, retries, new BatchSender.BatteryInfo() {
                    @Override
                    public void onDone(int statusCode, int postId) {
                        if (statusCode == 0) {
                            for (int i = 0, max = last.size(); i < max; i++) {
                                pending.addAll(last.get(i));
                            }
                            last.clear();
                            running.set(false);
                            scheduleRetry();
                        } else {
                            for (int i = 0, max = last.size(); i < max; i++) {
                                if (i != postId) {
                                    pending.addAll(last.get(i));
                                }
                            }
                            last.clear();
                            running.set(false);
                            scheduleRetry();

                        }
                    }
                });
            }
        });
    }

    public void cancelPending() {
        handler.removeMessages(MSG_RETRY);
    }

}
