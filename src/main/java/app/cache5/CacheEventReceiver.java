package app.cache5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The sync requests (remote-config push, sync notices) the bootstrap listens for: each starts a refresh. */
public final class CacheEventReceiver extends BroadcastReceiver {
    private final TableBase store;

    public CacheEventReceiver(TableBase store) {
        this.store = store;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        store.queueEvent(RefreshTrigger.MANUAL_SYNC, true);
    }
}
