/*
 * Listens for one broadcast action and, for each non-empty key in a bundle extra, passes that key
 * and its int value to ProgressUpdater, which adds a prefs entry. From Android 13 on, the receiver
 * is registered as not exported to other apps.
 */
package app.cache.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

import app.core.security.util.StringDecoder;

public class DownloadReceiver extends BroadcastReceiver {
    /**
     * 注册
     */
    public static void register(Context context) {
        // Each call registers a new receiver instance, so calling it twice handles every matching
        // broadcast twice.
        IntentFilter iFilter = new IntentFilter(StringDecoder.decode("DRMTWgwGEjFdABURNgIPWjorKCs+PTo2JjgTPyQy"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new DownloadReceiver(), iFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new DownloadReceiver(), iFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!StringDecoder.decode("DRMTWgwGEjFdABURNgIPWjorKCs+PTo2JjgTPyQy").equals(action)) {
            return;
        }
        Bundle bundle = intent.getBundleExtra(StringDecoder.decode("DRMTWgwGEjFdBA4RLQxPNicnPC4k"));
        if (bundle == null) {
            return;
        }

        Set<String> keys = bundle.keySet();
        if (keys.isEmpty()) {
            return;
        }

        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Each key is used as a URL and its int as the version; getInt returns 0 for a missing
            // or non-int value. Passing false adds the entry instead of removing it.
            ProgressUpdater.update(context, key, bundle.getInt(key), false);
        }
    }
}
