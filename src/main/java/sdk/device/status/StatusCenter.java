package sdk.device.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.security.status.DeviceStatusChecker;
import app.security.status.StatusDispatcher;

/**
 * Device-status service: one verdict dispatcher and one checker. Starts a check and rechecks on
 * screen-on, power and unlock, unless a stored verdict already says the device is blocked.
 */
public final class StatusCenter {
    public interface ApplicationLifecycleListener {
        void onStatusChanged(boolean blocked);
    }

    private static StatusDispatcher dispatcher = new StatusDispatcher();
    private static DeviceStatusChecker checker;

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (checker != null && checker.context == app) {
            return;
        }
        if (checker != null) {
            dispatcher = new StatusDispatcher();
        }
        checker = new DeviceStatusChecker(app, dispatcher);
        if (!dispatcher.restoreState(app)) {
            return;
        }
        checker.screenReceiver = register(app, Intent.ACTION_SCREEN_ON);
        checker.powerReceiver = register(app, Intent.ACTION_POWER_CONNECTED);
        checker.unlockReceiver = register(app, Intent.ACTION_USER_PRESENT);
        checker.checkStatus(app);
    }

    private static DeviceStatusChecker.RecheckReceiver register(Context app, String action) {
        DeviceStatusChecker.RecheckReceiver receiver = checker.new RecheckReceiver();
        ContextCompat.registerReceiver(app, receiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
        return receiver;
    }

    /** The listener hears the verdict now if it is known, and every change after. */
    public static void addListener(ApplicationLifecycleListener listener) {
        StatusDispatcher d = dispatcher;
        synchronized (d) {
            if (d.decided != null) {
                d.notifyCallback(listener, d.decided);
                if (d.decided) {
                    return;
                }
            }
            d.callbacks.add(listener);
        }
    }
}
