package app.permission.dialog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import app.base.net.SdkFacade;
import app.cache.ipc.RemotePrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler for managing the modification system settings permission.
 */
public final class SettingWritePermission {

    public static final String TAG = "SettingWritePermission";

    /**
     * Checks whether the current application has the permission to modify system settings.
     *
     * @param context The application context used to access system services.
     * @return true if the permission is granted, false otherwise.
     */
    public final boolean canWriteSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasPermission = false;
        // Below API 21 the permission is treated as granted without a check.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Object service = context.getSystemService(Context.APP_OPS_SERVICE);
                AppOpsManager appOps = (AppOpsManager) service;
                // A null service throws here and is caught below, giving false.
                Intrinsics.checkNotNull(appOps);
                int check = appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_WRITE_SETTINGS,
                        Process.myUid(),
                        context.getPackageName()
                );
                // Only MODE_ALLOWED counts as granted. Any other mode returns false.
                hasPermission = check == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                hasPermission = false;
            }
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }

    public static final SettingWritePermission INSTANCE = new SettingWritePermission();

    public final int getSettingValue() {
        // Returns -1 when no value has been stored.
        return RemotePrefs.getInt(SdkFacade.getContext(), "KEY_FILE_NAMES_CLEAN", "setting_write_state", -1);
    }

    public final void setSettingValue(int value) {
        RemotePrefs.putInt(SdkFacade.getContext(), "KEY_FILE_NAMES_CLEAN", "setting_write_state", value);
    }

    /**
     * Runs the success action if the permission is already granted; otherwise reports through onResult,
     * depending on the stored state and the time since the last prompt.
     *
     * @param context   The activity whose permission state is checked.
     * @param doSuccess Action to execute if permission is already granted.
     * @param onResult  Callback invoked with true or false while the permission is missing.
     */
    public final void requestUsagePermissionDialog(
            Activity context,
            Function0<Unit> doSuccess,
            Function1<? super Boolean, Unit> onResult
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(doSuccess, "doSuccess");
        int usageValue = getSettingValue();
        boolean granted = canWriteSettings(context);

        // The prompt time is read through PrefsHelper but written in recordPromptTime through
        // RemotePrefs, under the same names.
        long lastTime = RemotePrefs.getPrefs("setting_write_state")
                .getLong("setting_write_permissiont_time", 0);
        long now = System.currentTimeMillis();
        // With no stored time, lastTime is 0, so gap is the whole epoch time and the 24-hour
        // branch is taken.
        long gap = now - lastTime;

        Log.i(TAG, "requestUsagePermissionDialog usageValue->" + usageValue + " ,gap->" + gap);

        // doSuccess runs only when permission is already held. onResult may be null and is then
        // skipped.
        if (!granted) {
            // 24 × 60 × 60 × 1000 = 86,400,000 ms.
            long twentyFourHours = 24 * 60 * 60 * 1000L;
            if (gap > twentyFourHours) {
                // The time is recorded before onResult, so a repeat call within 24 hours falls
                // through to the stored-state switch.
                recordPromptTime();
                if (onResult != null) onResult.invoke(true);
            } else {
                // Stored value -1 (unset) reports true, 1 reports false, and any other value
                // reports nothing.
                switch (usageValue) {
                    case -1:
                        if (onResult != null) onResult.invoke(true);
                        break;
                    case 1:
                        if (onResult != null) onResult.invoke(false);
                        break;
                    default:
                        // Other values: no callback
                        break;
                }
            }
        } else {
            doSuccess.invoke();
        }
    }

    public final void recordPromptTime() {
        RemotePrefs.putLong(SdkFacade.getContext(), "setting_write_state", "setting_write_permissiont_time", System.currentTimeMillis());
    }

    /**
     * Opens the system settings screen to allow the user to grant the "Modify system settings" permission.
     *
     * @param activity The current activity used to launch the intent.
     */
    public final void openSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The result comes back to this activity's onActivityResult with request code 32.
        activity.startActivityForResult(intent, 32);
    }
}
