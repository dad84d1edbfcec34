package app.notify.builder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/** Posts big-text notifications; a failed post is tried again up to retryCount times. */
public final class NotifyHelper {
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void notifyBigText(Context context, int id, String title, String text, int smallIcon, Bitmap large, String ticker,
                                     PendingIntent intent, String channelId, NotificationChannel channel, int retryCount) {
        notifyBigTextWithIcon(context, id, null, title, text, smallIcon, large, ticker, intent, channelId, channel, retryCount);
    }

    /** picture, when given, is shown as the large icon in place of large. */
    public static void notifyBigTextWithIcon(Context context, int id, Bitmap picture, String title, String text, int smallIcon, Bitmap large,
                                             String ticker, PendingIntent intent, String channelId, NotificationChannel channel, int retryCount) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId == null ? "" : channelId)
                .setSmallIcon(validIcon(context, smallIcon)).setContentTitle(title).setContentText(text).setTicker(ticker)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text)).setContentIntent(intent).setAutoCancel(true)
                .setLargeIcon(picture != null ? picture : large);
        for (int attempt = 0; ; attempt++) {
            try {
                manager.notify(id, builder.build());
                return;
            } catch (RuntimeException e) {
                if (attempt >= retryCount) {
                    return;
                }
            }
        }
    }

    /** An id that names no drawable falls back to the app's icon. */
    private static int validIcon(Context context, int icon) {
        try {
            context.getResources().getResourceName(icon);
            return icon;
        } catch (Exception e) {
            return context.getApplicationInfo().icon;
        }
    }
}
