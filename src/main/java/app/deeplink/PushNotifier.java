package app.deeplink;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import app.base.net.SdkFacade;
import app.json.CacheEntry;
import app.json.Config;
import app.launch.ApplicationLifecycleListener;
import app.launch.helper.TelemetryManager;
import app.notify.builder.NotifyHelper;
import app.notify.builder.Record;
import app.ui.core.widget.action.ActionHandler;
import app.ui.core.widget.action.ActionRegistry;
import app.core.security.util.StringDecoder;

public class PushNotifier {

    public static void buildAndNotify(Context context, final CacheEntry cacheEntry, final Config config, final String key, final Bitmap largeIconBitmap, Bitmap defaultBitmap, final String remoteTagId) {
        String title = config.getTitle();
        final String contentText;

        final String fallbackContentText = config.getDefaultText();
        String serverContentText = config.getOverrideText();
        if (!TextUtils.isEmpty(serverContentText))
            contentText = serverContentText;
        else
            contentText = fallbackContentText;

        int id = config.getNotificationId();

        Record record = null;
        ActionHandler registry = ActionRegistry.getInstance();
        if (registry != null) {
            record = registry.find(id);
        }
        if (record == null) {
            record = defaultRecord();
        }

        Bitmap finalLargeBitmap;
        if (defaultBitmap == null && record.level != 0) {
            finalLargeBitmap = BitmapFactory.decodeResource(context.getResources(), record.level);
        } else {
            finalLargeBitmap = defaultBitmap;
        }
        int icon = record.smallIcon;

        if (largeIconBitmap == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = record.channelId;
                NotificationChannel channel = (NotificationChannel) record.channel;
                NotifyHelper.notifyBigText(context, id, title, contentText, icon, finalLargeBitmap, title, createPendingIntent(context, cacheEntry, config, key, remoteTagId), channelId, channel, config.getRetryCount());
            } else {
                NotifyHelper.notifyBigText(context, id, title, contentText, icon, finalLargeBitmap, title, createPendingIntent(context, cacheEntry, config, key, remoteTagId), "", null, config.getRetryCount());
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelId = record.channelId;
                NotificationChannel channel = (NotificationChannel) record.channel;
                NotifyHelper.notifyBigTextWithIcon(context, id, largeIconBitmap, title, contentText, icon, finalLargeBitmap, title, createPendingIntent(context, cacheEntry, config, key, remoteTagId), channelId, channel, config.getRetryCount());
            } else {
                NotifyHelper.notifyBigTextWithIcon(context, id, largeIconBitmap, title, contentText, icon, finalLargeBitmap, title, createPendingIntent(context, cacheEntry, config, key, remoteTagId), "", null, config.getRetryCount());
            }
        }
    }

    public static void loadImageAndNotify(Context context, final CacheEntry cacheEntry, final Config config, final String key, final String remoteTagId) {
        ImageLoadHelper.loadImage(context, config.getUserId(), config.getImageUrl(), new ImageLoadHelper.LoadCallback() {
            @Override
            public void onLoaded(Bitmap largeBitmap, Bitmap defaultBitmap) {
                showNotification(context, cacheEntry, config, key, largeBitmap, defaultBitmap, remoteTagId);
            }
        });
    }

    public static void showNotification(Context context, CacheEntry cacheEntry, Config config, String key, Bitmap bitmap, Bitmap defaultBitmap, String remoteTagId) {
        buildAndNotify(context, cacheEntry, config, key, bitmap, defaultBitmap, remoteTagId);
    }

    public static boolean handleNotification(Context context, CacheEntry cacheEntry, Config config, String key, String remoteTagId) {
        if (config == null) {
            return false;
        }
        boolean isNotiEnabled = NotifyHelper.areNotificationsEnabled(context);

        if (isNotiEnabled) {
            // Build telemetry data
            Bundle telemetryBundle = new Bundle();
            telemetryBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            telemetryBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            telemetryBundle.putString(StringDecoder.decode(""), key);
            telemetryBundle.putString(StringDecoder.decode(""), config.getNotificationId() + "");
            telemetryBundle.putString(StringDecoder.decode(""), config.getTag());
            telemetryBundle.putString(StringDecoder.decode(""), remoteTagId);

            TelemetryManager.getInstance().send(67244405, telemetryBundle);
        }

        int displayTypeInc = config.getType();

        // 1: load the images first, 2: show right away, 3: nothing to show
        if (displayTypeInc == 1) {
            loadImageAndNotify(context, cacheEntry, config, key, remoteTagId);
        } else if (displayTypeInc == 2) {
            showDefaultNotification(context, cacheEntry, config, key, remoteTagId);
        } else if (displayTypeInc == 3) {
            doNothing();
        }

        return true;
    }

    public static void doNothing() {
    }

    public static void showDefaultNotification(Context context, CacheEntry cacheEntry, Config config, String key, String remoteTagId) {
        int id = config.getNotificationId();
        ActionHandler handler = ActionRegistry.getInstance();
        Record record = null;
        if (handler != null) {
            record = handler.find(id);
        }
        if (record == null) {
            record = defaultRecord();
        }
        int icon = record.smallIcon;
        Bitmap large = BitmapFactory.decodeResource(context.getResources(), record.level);
        String contentText = config.getOverrideText();
        if (TextUtils.isEmpty(contentText))
            contentText = config.getDefaultText();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = record.channelId;
            NotificationChannel channelName = (NotificationChannel) record.channel;
            String titleInc = config.getTitle();
            NotifyHelper.notifyBigText(context, id, titleInc, contentText, icon, large, titleInc, createPendingIntent(context, cacheEntry, config, key, remoteTagId), channelId, channelName, config.getRetryCount());
        } else {
            String titleInc = config.getTitle();
            NotifyHelper.notifyBigText(context, id, titleInc, contentText, icon, large, titleInc, createPendingIntent(context, cacheEntry, config, key, remoteTagId), "", null, config.getRetryCount());
        }
    }

    public static PendingIntent createPendingIntent(Context context, CacheEntry cacheEntry, Config config, String key, String remoteTagId) {
        Intent toLaunch = new Intent(context, ApplicationLifecycleListener.getActivityClass());
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), key);
        bundle.putString(StringDecoder.decode(""), config.getTitle());
        bundle.putInt(StringDecoder.decode(""), config.getNotificationId());
        bundle.putString(StringDecoder.decode(""), config.getTag());
        bundle.putString(StringDecoder.decode(""), remoteTagId);
        bundle.putString(StringDecoder.decode(""), cacheEntry.getKey());

        toLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        toLaunch.putExtras(bundle);

        int pendingFlags;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            pendingFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getActivity(context, RequestCodes.uniqueRequestCode(0), toLaunch, pendingFlags);
    }

    public static Record defaultRecord() {
        Record record = new Record();
        record.smallIcon = SdkFacade.getVersionCode();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            record.channelId = StringDecoder.decode("");
            String channelName = StringDecoder.decode("");
            String channelDescription = StringDecoder.decode("");
            NotificationChannel channel = new NotificationChannel(record.channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            record.channel = channel;
        }
        return record;
    }
}
