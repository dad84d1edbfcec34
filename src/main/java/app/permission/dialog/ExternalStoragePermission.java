/*
 * Decides how to ask for external storage access. isGranted checks all-files access on Android 11
 * and later and the write permission on earlier versions. showPermissionDialog shows the given
 * rationale dialog on the first request, or when more than 24 hours have passed since the stored
 * time. Otherwise it launches the given rationale activity. Both paths get the same callback,
 * which forwards to the caller's granted and denied functions.
 */
package app.permission.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.permission.ui.guide.model.PermissionManager;
import app.cache.ipc.RemotePrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 写外部存储权限弹窗管理器
 */
public final class ExternalStoragePermission {

    /**
     * Shared stateless instance; the only state is the check time kept in remote preferences.
     */
    public static final ExternalStoragePermission INSTANCE = new ExternalStoragePermission();

    /**
     * 检查对外存储写权限
     * @param context 上下文
     * @return 是否已授权
     */
    public final boolean isGranted(Context context) {
        // From Android 11 the rationale flows ask for all-files access, so that is what is checked.
        return PermissionManager.checkPermissions(context, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 处理授权
     * @param activity 当前Activity
     * @param rationaleActivityClass 说明页面Activity类
     * @param rationaleDialog 说明页面Dialog
     * @param onGranted 授权成功回调
     * @param onDenied 授权失败回调
     */
    public final void showPermissionDialog(
            Activity activity,
            Class<? extends StoragePermissionActivity<?>> rationaleActivityClass,
            ManageStorageDialog<?> rationaleDialog,
            Function0<Unit> onGranted,
            Function0<Unit> onDenied
    ) {
        // Null arguments fail here by name, before any preference is read or written.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rationaleActivityClass, "rationaleActivityClass");
        Intrinsics.checkNotNullParameter(rationaleDialog, "rationaleDialog");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");

        // Adapts the two Kotlin functions to the PermissionCallback interface used by both the
        // dialog and the activity.
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                onGranted.invoke();
            }

            @Override
            public void onDenied() {
                onDenied.invoke();
            }
        };

        // A missing key reads as 0, so the very first request always exceeds the 24-hour gap and
        // takes the dialog branch.
        long lastCheckTime = RemotePrefs.getPrefs("WriteExternalStoragePermissionManager")
                .getLong("KEY_PERMISSION_CHECK_TIME", 0);
        long currentTime = System.currentTimeMillis();

        // 如果距离上次检查超过24小时，显示说明弹窗
        if (currentTime - lastCheckTime > TimeUnit.HOURS.toMillis(24)) {
            // The time is stored before the dialog is shown, so a repeat call within 24 hours
            // launches the activity whatever the dialog's outcome.
            RemotePrefs.getPrefs("WriteExternalStoragePermissionManager")
                    .putLong("KEY_PERMISSION_CHECK_TIME", currentTime);
            
            rationaleDialog.setCallback(callback);
            rationaleDialog.show();
        } else {
            // 否则启动说明页面
            StoragePermissionActivity.Companion.launch(activity, rationaleActivityClass, callback);
        }
    }
}
