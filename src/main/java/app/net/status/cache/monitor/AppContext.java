/*
 * Decides whether the app's attribution status is NATURAL or UNNATURAL, caches it, and passes it
 * to queued callbacks. addListener queues a callback, then takes the status stored in preferences
 * (readStatus) or, if none is stored, computes one through getStatusCode. When a status is known,
 * it stores a one-time flag, sends a timed report measured from startTime, and empties the queue.
 * While the status is unknown, it posts message 100 to a main-looper handler, which calls
 * addListener again after 500 ms. Preference access shares LOCK, and the listener list is guarded
 * by synchronizing on the list itself.
 */
package app.net.status.cache.monitor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.corelab.fornax.Fornax;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import common.data.store.dao.BaseDao;
import common.data.store.dao.AttributionRequester;

import app.core.security.util.StringDecoder;
import app.init.core.AttributionInfo;
import app.net.status.plugin.BaseWorker;
import app.net.status.cache.NaturalChecker;
import net.ads.request.params.bundle.AdRequestParamsAlt;
import net.ads.request.params.bundle.SearchArgs;
import app.config.remote.RemoteConfig;
import app.base.net.SdkFacade;

public final class AppContext implements NetworkStatusProvider {

    /**
     * Set only by addListener, and only while no flag is stored; reportStatus throws if it is
     * still null and subtracts it from elapsed realtime to get the reported duration.
     */
    public static Long startTime;
    public static final String PREF_NAME = StringDecoder.decode("");
    public static final String KEY_FLAG = StringDecoder.decode("");
    public static final String KEY_STATE = StringDecoder.decode("");
    public static final AppContext INSTANCE;
    /**
     * Serializes every read and write of the preference store made by this class.
     */
    public static final ReentrantLock LOCK;
    /**
     * Bound to the main looper, so delayed retries always run handleMessage on the main thread.
     */
    public static final Handler HANDLER;
    /**
     * Created on first access through PendingListFactory, which yields an empty ArrayList.
     */
    public static final Lazy LISTENERS;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        INSTANCE = new AppContext();
        LOCK = new ReentrantLock();
        HANDLER = new Handler(Looper.getMainLooper(), AppContext::handleMessage);
        LISTENERS = LazyKt.lazy(PendingListFactory.INSTANCE);
    }

    // Retries the status lookup posted by addListener while the status is still unknown
    public static final boolean handleMessage(Message message) {
        // Only code 100 triggers the retry; the null listener means nothing new is queued and only
        // the existing queue is checked again. Every message is reported as handled by returning
        // true.
        if (message.what == 100) {
            AppContext context = INSTANCE;
            Application application = BaseDao.getApplication();
            context.addListener(application, null);
        }
        return true;
    }

    /**
     * Resolution order: a positive checkNatural wins; otherwise -1 if the SDK is unavailable;
     * otherwise UNNATURAL if the worker reports it; otherwise the remote config value.
     */
    public final int getStatusCode(Context context) {
        AttributionInfo natural = this.checkNatural(context);
        Integer naturalCode;
        if (natural == null) {
            naturalCode = null;
        } else {
            naturalCode = natural.getValue();
        }
        int code;
        if (naturalCode == null) {
            if (this.isSdkAvailable()) {
                AttributionInfo current = this.getCurrentStatus();
                AttributionInfo unnatural = AttributionInfo.UNNATURAL;
                if (current == unnatural) {
                    code = unnatural.getValue();
                } else {
                    code = RemoteConfig.getStatus();
                    // Any remote value other than UNNATURAL's collapses to NATURAL; e.g. a remote
                    // value of 7 yields NATURAL's value, so this branch never returns an unknown
                    // code.
                    if (code != AttributionInfo.UNNATURAL.getValue()) {
                        code = AttributionInfo.NATURAL.getValue();
                    }
                }
            } else {
                code = -1;
            }
        } else {
            code = naturalCode;
        }
        return code;
    }

    public final boolean hasStoredFlag() {
        Lock lock = LOCK;
        lock.lock();
        try {
            // Defaults to false when the flag was never written.
            return AttributionRequester.get(PREF_NAME).getBoolean(KEY_FLAG, false);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void saveStatus(Context context, AttributionInfo status) {
        Lock lock = LOCK;
        lock.lock();
        try {
            AttributionRequester.get(PREF_NAME).putInt(KEY_STATE, status.getValue());
        } finally {
            lock.unlock();
        }
    }

    public final AttributionInfo checkNatural(Context context) {
        // Returns null rather than UNNATURAL on a negative check, so getStatusCode falls through
        // to the SDK and remote config.
        return NaturalChecker.Helper.INSTANCE.isNatural(context) ? AttributionInfo.NATURAL : null;
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public AttributionInfo readStatus(Context context) {
        Lock lock = LOCK;
        lock.lock();
        try {
            // -1 marks "nothing stored"; any stored number matching neither enum value also yields
            // null, so addListener computes the status afresh.
            int stored = AttributionRequester.get(PREF_NAME).getInt(KEY_STATE, -1);
            return stored == AttributionInfo.NATURAL.getValue() ? AttributionInfo.NATURAL
                    : stored == AttributionInfo.UNNATURAL.getValue() ? AttributionInfo.UNNATURAL
                    : null;
        } finally {
            lock.unlock();
        }
    }

    @SuppressLint({"RestrictedApi"})
    public final void reportStatus(AttributionInfo status) {
        // Example: startTime 10000 and now 12500 give a duration of 2500 ms.
        long now = this.elapsedRealtime();
        Long start = startTime;
        if (start == null) {
            throw new IllegalStateException(StringDecoder.decode("").toString());
        }
        long duration = now - start.longValue();
        SearchArgs tracker = new SearchArgs();
        tracker.setSortOrder(StringDecoder.decode(""));
        tracker.setDuration((int) duration);
        tracker.setKind(String.valueOf(status.getValue()));
        tracker.build().send();
    }

    public final void storeFlag() {
        Lock lock = LOCK;
        lock.lock();
        try {
            AttributionRequester.get(PREF_NAME).putBoolean(KEY_FLAG, true);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The same lazily created list on every call; callers synchronize on it, as addListener and
     * removeListener do.
     */
    public final List<Function1<? super AttributionInfo, Unit>> getPendingListeners() {
        return (List) LISTENERS.getValue();
    }

    public final AttributionInfo getCurrentStatus() {
        return BaseWorker.Companion.get().getStatus();
    }

    @Override
    public void addListener(Context context, Function1<? super AttributionInfo, Unit> listener) {
        // startTime is needed only when a report can still be sent, i.e. before the flag is
        // stored; once the flag is set, reportStatus is never reached and startTime may stay null.
        if (!this.hasStoredFlag() && startTime == null) {
            startTime = this.elapsedRealtime();
        }

        synchronized (this.getPendingListeners()) {
            if (listener != null) {
                INSTANCE.getPendingListeners().add(listener);
            }
        }

        // A stored status takes precedence over a fresh computation.
        AttributionInfo stored = this.readStatus(context);
        Integer storedCode;
        if (stored == null) {
            storedCode = null;
        } else {
            storedCode = stored.getValue();
        }
        int code;
        if (storedCode == null) {
            code = this.getStatusCode(context);
        } else {
            code = storedCode;
        }

        if (code == AttributionInfo.UNNATURAL.getValue()) {
            // Storing the flag first means the report is sent at most once while the flag
            // persists.
            if (!this.hasStoredFlag()) {
                this.storeFlag();
                this.reportStatus(AttributionInfo.UNNATURAL);
            }

            synchronized (this.getPendingListeners()) {
                Iterator<Function1<? super AttributionInfo, Unit>> iterator = INSTANCE.getPendingListeners().iterator();

                // Each listener is called once and then removed, so a later resolution does not
                // notify it again.
                while (iterator.hasNext()) {
                    iterator.next().invoke(AttributionInfo.UNNATURAL);
                    iterator.remove();
                }
            }
        } else if (code == AttributionInfo.NATURAL.getValue()) {
            if (!this.hasStoredFlag()) {
                this.storeFlag();
                this.reportStatus(AttributionInfo.NATURAL);
            }

            synchronized (this.getPendingListeners()) {
                Iterator<Function1<? super AttributionInfo, Unit>> iterator = INSTANCE.getPendingListeners().iterator();

                while (iterator.hasNext()) {
                    iterator.next().invoke(AttributionInfo.NATURAL);
                    iterator.remove();
                }
            }
        } else {
            // Status unknown (e.g. -1): retry after 500 ms; queued listeners stay pending until a
            // retry resolves.
            HANDLER.sendEmptyMessageDelayed(100, 500L);
        }
    }

    @Override
    public void reportEvent(Context context, AttributionInfo status) {
        // Sends a snapshot of each input getStatusCode uses, alongside the given status, as string
        // fields.
        AdRequestParamsAlt config = new AdRequestParamsAlt();

        config.setPath(StringDecoder.decode(""));
        config.setKind(String.valueOf(status.getValue()));
        config.setStatus(String.valueOf(this.getCurrentStatus()));
        config.setOrigin(String.valueOf(Fornax.INSTANCE.getState()));
        config.setDeviceFlag(String.valueOf(NaturalChecker.Helper.INSTANCE.isNatural(context)));
        config.setSdkEnabled(String.valueOf(this.isSdkAvailable()));
        config.setConfigValue(String.valueOf(RemoteConfig.getStatus()));
        config.build().send();
    }

    @Override
    public void removeListener(Function1<? super AttributionInfo, Unit> listener) {
        synchronized (this.getPendingListeners()) {
            // Removing a listener that is not queued leaves the list unchanged.
            INSTANCE.getPendingListeners().remove(listener);
        }
    }

    public final boolean isSdkAvailable() {
        return SdkFacade.isEnabled();
    }
}
