/*
 * Fallback network listener used below API 26 or without permission. It forwards broadcasts whose
 * action equals AppContext's networkAction as NETWORK_CHANGED, and ignores null intents and other
 * actions.
 */
package app.cache.task.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.cache5.RefreshTrigger;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (TextUtils.equals(AppContext.getNetworkAction(), action)) {
            AppContext.dispatch(RefreshTrigger.NETWORK_CHANGED);
        }
    }
}
