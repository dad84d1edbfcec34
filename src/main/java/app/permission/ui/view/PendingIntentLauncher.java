package app.permission.ui.view;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import app.battery.permission.StatsReporter;

/**
 * Starts the guide page through a PendingIntent, which the system lets start from the background
 * where a plain startActivity is refused.
 */
public final class PendingIntentLauncher {

    private PendingIntentLauncher() {
    }

    public static void launch(Context context, PendingIntent pendingIntent) {
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityOptions options = ActivityOptions.makeBasic();
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                pendingIntent.send(context, 0, null, null, null, null, options.toBundle());
            } else {
                pendingIntent.send();
            }
        } catch (Exception e) {
            StatsReporter.logEvent("pending_intent_send_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
    }
}
