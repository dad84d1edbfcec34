/*
 * Base activity for screens that send the user to a system settings page and report back whether
 * the permission was granted. Companion.launch stores a callback and an optional action in static
 * fields, then starts the subclass. When the settings page returns, onActivityResult checks the
 * permission, saves a state code through the matching helper, and finishes through
 * finishWithGranted or finishWithDenied, which call the stored callback. Because the fields are
 * static, all subclasses share them and each launch replaces the previous values.
 */
package app.permission.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.splash.base.BindingActivity;
import app.battery.util.WriteSettingPermissionHelper;
import app.permission.usage.UsagePermissionUtils;

/**
 * 权限请求结果回调页面基类
 *
 * @param <T> binding
 */
public abstract class CallbackActivity<T extends androidx.viewbinding.ViewBinding> extends BindingActivity<T> {
    /**
     * Holds the callback from the latest launch. It is not cleared after use, so it stays set
     * until the next launch replaces it.
     */
    public static final AtomicReference<PermissionCallback> callbackRef = new AtomicReference<>();
    /**
     * Called with the finishing activity by finishWithPendingAction. Launch sets it and may set it
     * to null.
     */
    public static Function1<? super Activity, Unit> pendingAction = null;
    public static final Companion Companion = new Companion();

    /**
     * Handles only request codes 32 and 11 (33 and 22 count as these). 32 reports through WriteSettingPermissionHelper and 11
     * through UsagePermissionUtils. Any other code returns without finishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WriteSettingPermissionHelper (flags other than "Savepower") and the battery-monitor usage
        // helper ask with 33 and 22: the same two settings screens as 32 and 11.
        requestCode = requestCode == 33 ? 32 : requestCode == 22 ? 11 : requestCode;
        // 需要判定当前是哪个页面
        if (requestCode != 32 && requestCode != 11) {
            // Other request codes leave the activity open and do not touch the stored state.
            return;
        }
        // 32 is the write-settings screen and 11 the usage-access screen: each checks its own
        // permission.
        boolean granted = requestCode == 32
                ? WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(this)
                : UsagePermissionUtils.INSTANCE.hasUsagePermission(this);
        // Both helpers use the same state codes: 2 after a grant and 1 after a denial.
        if (granted) {
            // 授权成功
            finishWithGranted();
            // finishWithGranted has already called the callback and finish() by this point.
            // finish() only schedules the close, so this save still runs, but after the callback.
            if (requestCode == 32) {
                WriteSettingPermissionHelper.INSTANCE.setWriteState(this, 2);
            } else {
                UsagePermissionUtils.INSTANCE.saveUsageState(this, 2);
            }
        } else {
            // Here the denial state is saved before the callback, the reverse of the granted
            // branch.
            if (requestCode == 32) {
                WriteSettingPermissionHelper.INSTANCE.setWriteState(this, 1);
            } else {
                UsagePermissionUtils.INSTANCE.saveUsageState(this, 1);
            }
            finishWithDenied();
        }
    }

    public final void finishWithGranted() {
        // A null callback just skips the notification; the activity still finishes.
        PermissionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onGranted();
        }
        finish();
    }

    /**
     * This exit runs the stored action instead of a permission callback.
     */
    public final void finishWithPendingAction() {
        if (pendingAction != null) {
            pendingAction.invoke(this);
        }
        finish();
    }

    public final void finishWithDenied() {
        PermissionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDenied();
        }
        finish();
    }

    public static final class Companion {
        public Companion() {
        }

        public void launch(
            Context context,
            Class<? extends CallbackActivity<?>> activityClass,
            PermissionCallback callback,
            Function1<? super Activity, Unit> action
        ) {
            // Both statics are set before startActivity so the new activity finds them when its
            // result arrives. Passing null clears the earlier value.
            callbackRef.set(callback);
            setPendingAction(action);
            Intent intent = new Intent(context, activityClass);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public void start(
            Context context,
            Class<? extends CallbackActivity<?>> activityClass,
            PermissionCallback callback,
            Function1<? super Activity, Unit> action
        ) {
            launch(context, activityClass, callback, action);
        }
    }

    public static AtomicReference<PermissionCallback> getCallbackRef() {
        return callbackRef;
    }

    public static void setPendingAction(Function1<? super Activity, Unit> action) {
        pendingAction = action;
    }
}
