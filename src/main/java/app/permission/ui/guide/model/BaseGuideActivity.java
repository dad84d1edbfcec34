/*
 * Base screen for permission guides. startGuideActivity launches a subclass only for a name
 * PermissionGuide knows, and it passes the name as the "permission_name" extra. onCreate reads the
 * extra back into permissionName and finishes the screen if it is missing. While the screen lives,
 * a CloseReceiver finishes it on either close broadcast. onResume and onPause keep
 * PermissionGuide's shown flag true only while a guide is in the foreground.
 */
package app.permission.ui.guide.model;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.permission.ui.view.item.guide.PermissionGuide;

public class BaseGuideActivity extends Activity {

    public String permissionName;

    public BroadcastReceiver closeReceiver;

    public static class CloseReceiver extends BroadcastReceiver {

        public final Activity activity;

        public CloseReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // If both close actions arrive, the second one sees the activity already finishing and
            // does nothing, so finish is not called twice.
            if (activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Returns without telling the caller in three cases: a null context, a name PermissionGuide
     * does not know, or a launch that throws.
     */
    public static <T extends BaseGuideActivity> void startGuideActivity(Class<T> guide, Context context, String name) {
        if (context == null) {
            return;
        }
        if (PermissionGuide.getInstance().findPermission(name) == null) {
            return;
        }
        Intent intent = createIntent(guide, context, name);
        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }

    public static <T extends BaseGuideActivity> Intent createIntent(Class<T> guide, Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        Intent intent = new Intent(context, guide);
        intent.putExtra("permission_name", name);
        // A non-Activity context, such as the application context, has no task to start into, so
        // the new-task flag is required or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("check_permission_close");
        intentFilter.addAction("close_permission_guide");
        // The receiver is registered before the extra is checked, so a screen that finishes at
        // once still has a receiver for onDestroy to unregister.
        closeReceiver = new CloseReceiver(this);
        // From Android 13 a receiver of the app's own actions is registered as not exported (required
        // from Android 14 for apps targeting it).
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, intentFilter);
        }

        Intent intent = getIntent();
        // The assignment inside the condition sets permissionName. On a null or empty value the
        // screen finishes, but code in a subclass after super.onCreate still runs.
        if (intent == null || TextUtils.isEmpty(permissionName = intent.getStringExtra("permission_name"))) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering stops a second unregister of the same receiver.
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PermissionGuide.getInstance().shown = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionGuide.getInstance().shown = true;
    }
}
