package app.cache.task.base;

import android.net.ConnectivityManager;
import android.net.Network;

import app.cache5.Analytics2;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        AppContext.dispatch(Analytics2.NETWORK_CHANGED);
    }
}
