/*
 * Declares the five push callbacks that PushBridge passes on from the JPush SDK. Each receives the
 * Android Context plus the SDK's message object, or the Intent for action clicks.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JNotificationMessage;
import com.wasp.sdk.jpush.JOfflineMessage;

public interface MessageListener {

    void onCustomMessageArrived(Context context, JCustomMessage jCustomMessage);
    void onMultiActionClicked(Context context, Intent intent);
    void onNotifyMessageArrived(Context context, JNotificationMessage jNotificationMessage);
    void onNotifyMessageOpened(Context context, JNotificationMessage jNotificationMessage);
    void onOfflineMessageClicked(Context context, JOfflineMessage jOfflineMessage);

}
