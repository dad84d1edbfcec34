package app.cache.task.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.security.util.StringDecoder;

import app.build.info.BuildFlags;
import app.cache.task.ApplicationLifecycleListener;
import app.cache.task.base.CacheTask;
import app.cache.task.base.NetworkBroadcastHub;
import app.cache5.CacheStore;
import app.cache5.ConfigCache;
import app.cache5.EventLogger;
import app.cache5.KeyConfig;
import app.cache5.ModuleRecord;
import app.cache5.PrefStore;
import app.cache5.ReportRequest;
import app.cache5.SyncTask;
import app.http.AsyncHttpCall;
import app.http.NetworkException;
import app.http.Response;
import app.http.ResponseHandler;

@SuppressLint("LongLogTag")
public final class RefreshTask extends CacheTask {
    public String key = StringDecoder.decode("");

    public RefreshTask(Context ctx) {
        super(ctx);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final boolean isAvailable() {
        return NetworkBroadcastHub.isMainProcess();
    }

    @Override
    public final String getVersion() {
        /*
         * 优先级：
         * listener tag > ConfigCache > listener 默认 tag > 按构建类型回退
         */
        ApplicationLifecycleListener application_lifecycle_listener = NetworkBroadcastHub.getListener();
        String tag = application_lifecycle_listener != null ? application_lifecycle_listener.getTag() : null;

        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }

        String cached = ConfigCache.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }

        tag = application_lifecycle_listener != null ? application_lifecycle_listener.getDefaultTag() : null;

        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }

        return BuildFlags.isLocalBuild()
                ? KeyConfig.Keys.getLocalKey()
                : KeyConfig.Keys.getDefaultKey();
    }

    @Override
    public final long getMaxAge() {
        return PrefStore.getLong(getContext(), StringDecoder.decode(""), 600000L);
    }

    @Override
    public final void reset() {
        super.reset();
        CacheStore.resetMetaTimes();
    }

    @Override
    public final void execute(final Request request) {
        if (!NetworkBroadcastHub.isMainProcess()) {
            markFinished(this);
            return;
        }

        final Context context = getContext();

        final boolean force = request.trigger.immediate;

        final java.util.List<ModuleRecord> pending = new java.util.ArrayList<ModuleRecord>();

        final java.util.HashSet<String> target_names;

        // 白名单模式
        if (NetworkBroadcastHub.isAllowlistMode()) {
            target_names = NetworkBroadcastHub.getAllowlistNames();
        }

        // 否则使用默认列表
        else {
            target_names = NetworkBroadcastHub.getDefaultNames();
        }

        if (!force) {
            java.util.List<ModuleRecord> records = CacheStore.loadModules();

            if (records != null) {
                long now = System.currentTimeMillis();

                for (ModuleRecord record : records) {
                    if (!target_names.contains(record.getName())) continue;

                    target_names.remove(record.getName());

                    long ttl = 60L * 1000L * record.getVersion();

                    long delta = now - record.getLastSyncTime();

                    // 超出有效期或时间回拨时需要刷新
                    if (delta < 0 || delta > ttl) {
                        pending.add(record);
                    }
                }
            }
        }

        // 其余名称一律视为需要刷新
        for (String name : target_names) {
            pending.add(new ModuleRecord(name));
        }

        // 没有需要刷新的记录时直接结束
        if (pending.isEmpty()) {
            markFinished(this);
            return;
        }

        ReportRequest report_call = new ReportRequest(context, this, request, pending);

        SyncTask task = new SyncTask(context, request);

        new AsyncHttpCall<>(context, report_call, task).enqueue(new ResponseHandler<Boolean>() {
            @Override
            public final void onSuccess(Response<Boolean> response) {
                markFinished(RefreshTask.this);

                if (response.errorCode != 0 || !response.body) {
                    EventLogger.reportResult(request, null, -2, -2);
                    return;
                }

                markRefreshed(RefreshTask.this);

                long now = System.currentTimeMillis();

                for (ModuleRecord record : pending) {
                    record.setLastSyncTime(now);
                }

                // 成功：保存模块状态
                CacheStore.saveModuleRecords(pending);

                Bundle b = new Bundle();
                b.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                EventLogger.logEvent(b, true);
            }

            @Override
            public final void onError(Exception e) {
                boolean network_issue = false;
                if (e != null) {
                    String message = e.getMessage();
                    network_issue = message != null && message.contains(NetworkException.class.getName());
                }
                if (!network_issue) {
                    EventLogger.reportResult(request, null, -1, -1);
                }
                markFinished(RefreshTask.this);
            }
        });
    }

    public static final void markFinished(RefreshTask task) {
        task.inFlight = false;
    }

    public static final void markRefreshed(RefreshTask task) {
        task.stampNow();
    }
}
