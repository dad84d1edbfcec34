package app.cache.task.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.cache5.PrefStore;
import app.cache5.RefreshTrigger;

@SuppressLint("LongLogTag")
public abstract class CacheTask {
    public final Context context;
    public String version;
    public boolean inFlight;

    public CacheTask(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public abstract String getKey();

    public abstract long getMaxAge();

    public abstract boolean isAvailable();

    public final boolean shouldRefresh() {
        if (inFlight) {
            return false;
        }
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        long maxAge = getMaxAge();
        if (maxAge < 0) {
            return false;
        }

        long last = PrefStore.getLong(context, key, 0L);
        long now = System.currentTimeMillis();
        // 时间回拨或超过最大间隔时需要刷新
        return now < last || (now - last) > maxAge;
    }

    public final void start(Request request) {
        inFlight = true;
        execute(request);
    }

    public final void stampNow() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PrefStore.putLong(context, key, System.currentTimeMillis());
    }

    public abstract void execute(Request request);

    public String getVersion() {
        return version;
    }

    public void reset() {
        PrefStore.putLong(context, getKey(), 0L);
    }

    public static final class Request {
        public final RefreshTrigger trigger;

        public Request(RefreshTrigger trigger) {
            this.trigger = trigger;
        }
    }
}
