package app.cache5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cache.task.base.NetworkBroadcastHub;

/**
 * The bootstrap's command receiver: serves the values stored at the sent time ("eut") again.
 * (app/cache5/AppContext is the fuller receiver of these commands; it does not compile yet.)
 */
public final class CacheCommandReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkBroadcastHub.notifyCache(context, intent.getLongExtra("eut", 0L));
    }
}
