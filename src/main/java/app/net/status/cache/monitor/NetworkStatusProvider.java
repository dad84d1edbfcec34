/*
 * Declares the status operations (save, read, listen, report) that AppContext implements.
 * Helper.get returns the AppContext singleton, and DEFAULT exposes that Helper so callers reach
 * the implementation without naming it.
 */
package app.net.status.cache.monitor;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.init.core.AttributionInfo;
import app.net.status.plugin.EventTracker;

public interface NetworkStatusProvider extends EventTracker {
    NetworkStatusProvider.Helper DEFAULT = NetworkStatusProvider.Helper.INSTANCE;

    void saveStatus(Context context, AttributionInfo status);

    @Override
    AttributionInfo readStatus(Context context);

    void addListener(Context context, Function1<? super AttributionInfo, Unit> listener);

    void reportEvent(Context context, AttributionInfo status);

    void removeListener(Function1<? super AttributionInfo, Unit> listener);

    public static final class Helper {
        public static final Helper INSTANCE;

        /**
         * Every call returns the same AppContext.INSTANCE, cast to this interface.
         */
        public final NetworkStatusProvider get() {
            return (NetworkStatusProvider)AppContext.INSTANCE;
        }

        static {
            INSTANCE = new Helper();
        }
    }
}
