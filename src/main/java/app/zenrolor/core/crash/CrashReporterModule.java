/*
 * When the hub's debug flag is on, start makes one asynchronous HTTP call. A success with a
 * non-negative body is logged and triggers execute(). Other results and errors are reported with
 * the elapsed time and logged as -1. getVersion returns the first non-empty value from a chain of
 * sources. Static helpers let the anonymous handler reach the module's active flag, execute and
 * context. active is cleared after every response, and start clears it at once when disabled.
 */
package app.zenrolor.core.crash;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import app.core.security.util.StringDecoder;

import app.cache5.PrefStore;
import app.cache5.EventLogger;
import app.cache5.ConfigCache;
import app.cache5.AppConstants;
import common.CallbackImpl;
import common.ServerConfig;
import app.http.AsyncHttpCall;
import app.http.Response;
import app.http.ResponseHandler;
import app.zenrolor.core.base.ModuleBase;
import app.cache.task.base.NetworkBroadcastHub;
import app.zenrolor.core.AdEventBroadcaster;
import app.zenrolor.core.ZenrolorCore;
import app.base.net.SdkFacade;

public final class CrashReporterModule extends ModuleBase {

    public static final Companion INSTANCE = new Companion((byte) 0);
    public final String moduleName = StringDecoder.decode("BA0HAA==");

    public CrashReporterModule(Context context) {
        super(context);
        StringDecoder.decode("JCw=");
    }

    @Override
    public final String getName() {
        return moduleName;
    }

    /**
     * Fallback chain: the core's primary version, then a cached config string, then the core's
     * fallback version, then one of two AppConstants keys chosen by SdkFacade.isAvailable(). A
     * null core skips both core steps. For example, with a null core and an empty cache, it
     * returns getSecondKey() if the facade is available, else getFirstKey().
     */
    @Override
    public final String getVersion() {
        NetworkBroadcastHub hub = NetworkBroadcastHub.INSTANCE;
        ZenrolorCore module = NetworkBroadcastHub.getCore();

        if (module != null) {
            String s = module.getPrimaryVersion();
            if (!TextUtils.isEmpty(s)) return s;
        }

        ConfigCache config = ConfigCache.INSTANCE;
        String detail = ConfigCache.getString(StringDecoder.decode("JiYNHRAfMg=="), null);
        if (!TextUtils.isEmpty(detail)) return detail;

        if (module != null) {
            String fallback = module.getFallbackVersion();
            if (!TextUtils.isEmpty(fallback)) return fallback;
        }

        if (SdkFacade.isAvailable()) {
            AppConstants.Keys keys = AppConstants.Keys.INSTANCE;
            return AppConstants.Keys.getSecondKey();
        }

        AppConstants.Keys keys = AppConstants.Keys.INSTANCE;
        return AppConstants.Keys.getFirstKey();
    }

    @Override
    public final boolean isEnabled() {
        NetworkBroadcastHub hub = NetworkBroadcastHub.INSTANCE;
        // Enabled state follows the hub's debug flag, the same check that start repeats.
        return NetworkBroadcastHub.isDebugEnabled();
    }

    @Override
    public final long getIntervalMs() {
        PrefStore store = PrefStore.INSTANCE;
        // Read from preferences, defaulting to 600000 ms, which is ten minutes.
        return PrefStore.getLong(getContext(), StringDecoder.decode("BBIdAA=="), 600000L);
    }

    @Override
    public final void start(Options options) {
        // Checked again here so a disabled module releases active right away without making a
        // call.
        if (!NetworkBroadcastHub.isDebugEnabled()) {
            active = false;
            return;
        }

        Context context = getContext();

        CallbackImpl callback = new CallbackImpl(context, this, options);
        ServerConfig config = new ServerConfig(context, options);

        AsyncHttpCall call = new AsyncHttpCall<>(context, callback, config);

        // Taken before enqueue so the reported duration covers the whole request.
        final long startTime = SystemClock.elapsedRealtime();

        call.enqueue(new ResponseHandler<Integer>() {
            @Override
            public final void onSuccess(Response<Integer> response) {
                // Success needs code 0 and a body of at least 0. For example, code 0 with body -1
                // goes to reportFailure.
                if (response.code == 0 && Intrinsics.compare(response.body, 0) >= 0) {
                    EventLogger logger = EventLogger.INSTANCE;
                    EventLogger.record(options, response.body);
                    executeWith(CrashReporterModule.this);
                } else {
                    reportFailure(response);
                }
                // Cleared after either branch so the module can start again after any response.
                clearActive(CrashReporterModule.this);
            }

            @Override
            public final void onError(Exception exception) {
                // Errors without a response are reported with status -1.
                reportFailure(new Response<>(-1));
                clearActive(CrashReporterModule.this);
            }

            // Sends the status and elapsed time through reportEvent, then logs -1 as the result
            // for these options.
            public final void reportFailure(Response<Integer> response) {
                reportEvent(CrashReporterModule.this, options, response.code,
                        SystemClock.elapsedRealtime() - startTime);
                EventLogger logger = EventLogger.INSTANCE;
                EventLogger.record(options, -1);
            }
        });
    }

    /**
     * Holds no state; the byte constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final void clearActive(CrashReporterModule module) {
        module.active = false;
    }

    public static final void executeWith(CrashReporterModule module) {
        module.execute();
    }

    public static final void reportEvent(CrashReporterModule module, Options options, int status, long duration) {
        // Passes fixed values 0 and false for the remaining AdEventBroadcaster arguments.
        AdEventBroadcaster.report(module.getContext(), options, 0, false, status, duration);
    }
}
