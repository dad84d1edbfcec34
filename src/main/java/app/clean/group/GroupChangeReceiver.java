/*
 * Sends group-change notices within the app through LocalBroadcastManager. The companion's two
 * send methods put a check flag plus either a WeChat type string or an int type on one shared
 * action. Subclasses of the receiver get these notices through onGroupChanged. A subclass must be
 * registered with registerReceiver before any send reaches it, and it is removed with
 * unregisterReceiver. Each intent carries only one of the two type extras, so the receiver fills
 * in a default for the missing one.
 */
package app.clean.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GroupChangeReceiver extends BroadcastReceiver {
    public static final String ACTION_GROUP_CHANGE = "trade.cleanup.matrices.intent.action.ACTION_GROUP_CHANGE";
    public static final String GROUP_IS_CHECK = "group_is_check";
    public static final String GROUP_TYPE_OHTER = "group_type_ohter";
    public static final String GROUP_TYPE_WECHAT = "group_type_wechat";
    public static final Companion Companion = new Companion(null);

    /**
     * Gets the check flag, the WeChat type (empty for other-group sends) and the int type (0 for
     * WeChat sends).
     */
    public abstract void onGroupChanged(boolean isClean, String groupName, int fileLength);

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so only the shared group-change action
        // reaches the callback.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, ACTION_GROUP_CHANGE)) {
            boolean booleanExtra = intent.getBooleanExtra(GROUP_IS_CHECK, false);
            String stringExtra = intent.getStringExtra(GROUP_TYPE_WECHAT);
            int intExtra = intent.getIntExtra(GROUP_TYPE_OHTER, 0);
            // A WeChat send leaves the int extra absent, so it reads as 0. An other-group send
            // leaves the string absent, so the null it yields is passed on as an empty string.
            if (TextUtils.isEmpty(stringExtra)) {
                onGroupChanged(booleanExtra, "", intExtra);
            } else {
                Intrinsics.checkNotNull(stringExtra);
                onGroupChanged(booleanExtra, stringExtra, intExtra);
            }
        }
    }

    public final static class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Sends no int extra, so receivers see type 0 alongside this string.
         */
        public final void sendWeChatGroupChange(Context context, boolean isClean, String weiChatType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(weiChatType, "weiChatType");
            Intent intent = new Intent(GroupChangeReceiver.ACTION_GROUP_CHANGE);
            intent.putExtra(GroupChangeReceiver.GROUP_IS_CHECK, isClean);
            intent.putExtra(GroupChangeReceiver.GROUP_TYPE_WECHAT, weiChatType);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * Sends no string extra, so receivers get an empty group name with this type.
         */
        public final void sendOtherGroupChange(Context context, boolean isClean, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(GroupChangeReceiver.ACTION_GROUP_CHANGE);
            intent.putExtra(GroupChangeReceiver.GROUP_IS_CHECK, isClean);
            intent.putExtra(GroupChangeReceiver.GROUP_TYPE_OHTER, type);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * The filter matches only the group-change action, so the receiver hears just the two send
         * methods above and needs a matching unregisterReceiver call.
         */
        public final void registerReceiver(Context context, GroupChangeReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(GroupChangeReceiver.ACTION_GROUP_CHANGE));
        }

        public final void unregisterReceiver(Context context, BroadcastReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
