/*
 * Used on API 26+ with permission, this reports each newly available default network to
 * AppContext.dispatch as NETWORK_CHANGED.
 */
package app.cache.task.base;

import android.net.ConnectivityManager;
import android.net.Network;

import app.cache5.RefreshTrigger;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        AppContext.dispatch(RefreshTrigger.NETWORK_CHANGED);
    }
}
