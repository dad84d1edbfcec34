/*
 * Carries a paid or unpaid flag between components of the app as a local, in-process broadcast.
 * Companion.send packs the flag into an Intent with the PAY_STATE_CHANGED action. register
 * subscribes a receiver to that action through LocalBroadcastManager, and onReceive unpacks the
 * flag into the subclass's onPayStateChanged. Each register call needs a matching unregister, or
 * the receiver stays subscribed.
 */
package app.clean.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for local broadcasts that carry the paid state in the "IsPaid" extra.
 */
public abstract class PayStateReceiver extends BroadcastReceiver {
    /**
     * The single shared Companion through which callers reach register, unregister and send.
     */
    public static final Companion INSTANCE = new Companion((DefaultConstructorMarker) null);

    public abstract void onPayStateChanged(boolean z);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The action check keeps other intents out if the receiver is also registered with a wider
        // filter.
        if (Intrinsics.areEqual(intent.getAction(), "trade.battery.matrices.intent.action.PAY_STATE_CHANGED")) {
            // A missing IsPaid extra reads as false, that is, unpaid.
            onPayStateChanged(intent.getBooleanExtra("IsPaid", false));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker argument.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void register(Context context, PayStateReceiver payStateReceiver) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(payStateReceiver, "receiver");
            IntentFilter intentFilter = new IntentFilter("trade.battery.matrices.intent.action.PAY_STATE_CHANGED");
            // The filter matches only the pay-state action, and delivery stays inside this app's
            // process.
            LocalBroadcastManager.getInstance(context).registerReceiver(payStateReceiver, intentFilter);
        }

        public final void unregister(Context context, BroadcastReceiver broadcastReceiver) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(broadcastReceiver, "receiver");
            // LocalBroadcastManager removes this receiver from every filter it was registered
            // with, not just the pay-state one.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }

        public final void send(Context context, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent("trade.battery.matrices.intent.action.PAY_STATE_CHANGED");
            intent.putExtra("IsPaid", z);
            // sendBroadcast only queues the intent; receivers run later on the main thread, not
            // inside this call.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
