package app.permission.ui.view.item.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the floating guide down when the permission has been granted ("check_permission_close")
 * or the user leaves the settings screen with the home or recents key
 * (ACTION_CLOSE_SYSTEM_DIALOGS).
 */
public final class CloseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if ("check_permission_close".equals(intent.getAction())
                || Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            PermissionGuide.getInstance().release();
        }
    }
}
