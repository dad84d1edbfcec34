/*
 * Connects the JPush SDK to the app: init hands the app key from SdkFacade to the SDK, then
 * registers one callback. That callback passes each of the five message events to the static
 * listener when one is set. For offline clicks and custom messages it also parses the payload into
 * a CacheEntry, marks it and sends a telemetry Bundle. Token events store and report a changed
 * token. The listener is read at event time, not at registration, so it can be assigned before or
 * after init.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JNotificationMessage;
import com.wasp.sdk.jpush.JOfflineMessage;
import com.wasp.sdk.jpush.JPushCallback;
import com.wasp.sdk.jpush.JPushInit;

import app.base.net.SdkFacade;
import app.json.CacheEntry;
import app.json.parser.ItemParser;
import app.launch.helper.ConnectivityReporter;
import app.launch.helper.TelemetryManager;
import app.core.security.util.RolloutBucket2;
import app.core.security.util.StringDecoder;
import app.util2.Analytics;
import app.util2.Prefs;

/**
 * JPush access point.
 */
public class PushBridge {

    /** Global listener. */
    public static MessageListener listener;

    public static MessageListener getListener() {
        return listener;
    }

    /**
     * Registers the callback only after the SDK has been initialized with the app key.
     */
    public static void init() {
        JPushInit.getInstance().init(SdkFacade.getAppKey());
        registerCallback();
    }

    /**
     * Forwards push callbacks to the listener and reports push events.
     */
    public static void registerCallback() {
        JPushInit.getInstance().registerJPushCallback(new JPushCallback() {
            @Override
            public void onOfflineMessageClicked(Context context, JOfflineMessage jOfflineMessage) {
                if (getListener() != null) {
                    getListener().onOfflineMessageClicked(context, jOfflineMessage);
                }
                // The listener is called first, so it sees every offline click. The click is
                // marked and tracked only when the parsed entry has a non-empty url.
                CacheEntry entry = ItemParser.parseItem(jOfflineMessage.msgExtras);
                if (!TextUtils.isEmpty(entry.url)) {
                    entry.markClicked();

                    // The telemetry bundle holds two fixed decoded key/value pairs plus the
                    // entry's title and body. It is sent under event id 67244405, the same id the
                    // custom-message and token paths use.
                    Bundle data = new Bundle();
                    data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    data.putString(StringDecoder.decode(""), entry.title);
                    data.putString(StringDecoder.decode(""), entry.body);
                    TelemetryManager.getInstance().track(67244405, data);
                }
            }

            @Override
            public void onCustomMessageArrived(Context context, JCustomMessage jCustomMessage) {
                if (getListener() != null) {
                    getListener().onCustomMessageArrived(context, jCustomMessage);
                }
                String customMessage = jCustomMessage.message;
                CacheEntry entry = null;
                // TextUtils.isEmpty also treats null as empty, so a null or empty message leaves
                // entry null and skips every step below.
                if (customMessage != null && !TextUtils.isEmpty(customMessage)) {
                    entry = ItemParser.parse(customMessage);
                }
                // Only a parsed entry is marked shown, tracked and handed to PushNotifier. A null
                // result from ItemParser.parse skips all three.
                if (entry != null) {
                    entry.markShown();

                    Bundle data = new Bundle();
                    data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    data.putString(StringDecoder.decode(""), entry.title);
                    data.putString(StringDecoder.decode(""), entry.body);
                    TelemetryManager.getInstance().track(67244405, data);
                    // Passes the entry with its config, key and the config's tag. The tag becomes
                    // null when config is null, so a missing config does not throw at this call.
                    app.deeplink.PushNotifier.handleNotification(context, entry, entry.config, entry.getKey(), entry.config == null ? null : entry.config.getTag());
                }
            }

            @Override
            public void onNotifyMessageArrived(Context context, JNotificationMessage jNotificationMessage) {
                if (getListener() != null) {
                    getListener().onNotifyMessageArrived(context, jNotificationMessage);
                }
            }

            @Override
            public void onNotifyMessageOpened(Context context, JNotificationMessage jNotificationMessage) {
                if (getListener() != null) {
                    getListener().onNotifyMessageOpened(context, jNotificationMessage);
                }
            }

            @Override
            public void onMultiActionClicked(Context context, Intent intent) {
                if (getListener() != null) {
                    getListener().onMultiActionClicked(context, intent);
                }
            }

            @Override
            public void onNotifyTokenArrived(Context context, String token) {
                // A null or empty token returns before any pref or telemetry work.
                if (TextUtils.isEmpty(token)) {
                    return;
                }

                // Reads the token stored under SdkFacade's token key, falling back to the decoded
                // default when nothing is stored.
                String oldToken = Prefs.PrefsEditor.getString(SdkFacade.getTokenKey(), StringDecoder.decode(""));
                // A token counts as new when none is stored or the stored one differs. It is then
                // saved, a second pref entry is overwritten, and the token is reported through
                // ConnectivityReporter. An unchanged token skips all three.
                if (TextUtils.isEmpty(oldToken) || !oldToken.equals(token)) {
                    Analytics.PrefsHelper.saveToken(token);

                    Prefs.PrefsEditor.put(StringDecoder.decode(""), "");

                    ConnectivityReporter.getInstance().report(token);
                }

                // This telemetry runs for every non-empty token, changed or not, but only when
                // RolloutBucket2 puts the device in bucket 1.
                if (RolloutBucket2.isInBucket(context, 1)) {
                    Bundle data = new Bundle();
                    data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    data.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    TelemetryManager.getInstance().track(67244405, data);
                }
            }
        });
    }

}
