/*
 * Stand-in for the Chaos H5 JS-bridge SDK (com.chaos.library / com.chaos.engine.js): reports connectivity changes: the active network type, or -1 when offline.
 */
package com.chaos.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor {
    private BroadcastReceiver receiver;

    @SuppressWarnings("deprecation")
    public void init(Context context, final NetworkListener listener) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                listener.onNetworkChange(info != null && info.isConnected() ? info.getType() : -1);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
