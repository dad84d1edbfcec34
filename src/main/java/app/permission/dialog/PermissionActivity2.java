/*
 * Base for permission activities shown as a centered floating window, with results passed back
 * through static state. Launcher.launch stores the callback and the result and negative actions in
 * static fields, then starts the given subclass; because these fields are static, a second launch
 * replaces the first one's callback. When a settings screen returns, onActivityResult checks the
 * permission again, saves a state, calls the stored callback through finishGranted or
 * finishDenied, and finishes. onDestroy clears the static state once the activity is really
 * finishing.
 */
package app.permission.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import java.util.concurrent.atomic.AtomicReference;

import app.splash.base.BindingActivity;
import app.battery.util.WriteSettingPermissionHelper;
import app.permission.usage.UsagePermissionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionActivity2<T extends ViewBinding> extends BindingActivity<T> {


    /**
     * This single shared launcher only writes the static fields below, so it holds no state of its
     * own.
     */
    public static final Launcher launcher = new Launcher();

    public static void setResultAction(Function1<? super Activity, Unit> resultAction) {
        PermissionActivity2.resultAction = resultAction;
    }
    public static void setNegativeAction(Function0<Unit> Action) {
        PermissionActivity2.negativeAction = Action;
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the callback set by Launcher.launch and read by finishGranted and finishDenied; it is
     * null again after a finishing instance is destroyed.
     */
    public static final AtomicReference<PermissionCallback> callbackRef = new AtomicReference<>();

    public static Function1<? super Activity, Unit> resultAction;
    public static Function0<Unit> negativeAction;

    /**
     * Subclasses can override this total horizontal inset, in dp, which is subtracted from the
     * screen width.
     */
    public float getHorizontalMarginDp() { return 36f; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public final void setupWindow() {
        // window size
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = screenWidth() - dpToPx(this, getHorizontalMarginDp());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(lp);

        // flags
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the static references so they do not outlive the activity. Each launch has to set
        // them again. A re-created instance (rotation) keeps them.
        if (isFinishing()) {
            callbackRef.set(null);
            resultAction = null;
            negativeAction = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33 and 22 (WriteSettingPermissionHelper, the battery-monitor usage helper) are the same
        // settings screens as 32 and 11.
        requestCode = requestCode == 33 ? 32 : requestCode == 22 ? 11 : requestCode;

        boolean hasPermission;

        // Request code 32 checks WriteSettingPermissionHelper, and every other code checks usage access.
        // Only codes 32 and 11 update the state and finish.
        if (requestCode == 32) {
            hasPermission = WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(PermissionActivity2.this);
        } else {
            hasPermission = UsagePermissionUtils.INSTANCE.hasUsagePermission(PermissionActivity2.this);
        }

        if (requestCode == 32 || requestCode == 11) {
            if (hasPermission) {
                if (requestCode == 32) {
                    // State 2 is stored when the permission is present and state 1 when it is not,
                    // in both cases before the callback runs.
                    WriteSettingPermissionHelper.INSTANCE.setWriteState(this, 2);
                } else {
                    UsagePermissionUtils.INSTANCE.saveUsageState(this, 2);
                }
                finishGranted();

            } else {
                if (requestCode == 32) {
                    WriteSettingPermissionHelper.INSTANCE.setWriteState(this, 1);
                } else {
                    UsagePermissionUtils.INSTANCE.saveUsageState(this, 1);
                }
                finishDenied();

            }
        }
    }

    /**
     * Reads the system resources' display metrics rather than this activity's own resources.
     */
    public final int screenWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }
    /**
     * Rounds to the nearest pixel: 36 dp at density 2.75 gives 99.0, plus 0.5 is 99.5, truncated
     * to 99 px.
     */
    public final int dpToPx(Context ctx, float dp) { float s = ctx.getResources().getDisplayMetrics().density; return (int)(dp * s + 0.5f); }

    /**
     * The callback runs before the finish transition starts; when the reference is null, as after
     * onDestroy cleared it, the activity just finishes.
     */
    public final void finishGranted() { PermissionCallback c = callbackRef.get(); if (c != null) c.onGranted(); androidx.core.app.ActivityCompat.finishAfterTransition(this); }
    public final void finishDenied()  { PermissionCallback c = callbackRef.get(); if (c != null) c.onDenied();  androidx.core.app.ActivityCompat.finishAfterTransition(this); }

    /**
     * The actions run only when a subclass calls these methods; the result action receives this
     * activity.
     */
    public final void runResultAction() {
        if (resultAction != null) {
            resultAction.invoke(PermissionActivity2.this);
        }
    }
    public final void runNegativeAction() {
        if (negativeAction != null) {
            negativeAction.invoke();
        }
    }

    public static final class Launcher {

        public void launch(Context context,
                           Class<? extends PermissionActivity2<?>> activityClass,
                           PermissionCallback callback,
                           Function1<? super Activity, Unit> resultAction,
                           Function0<Unit> negativeAction) {
            // A null context, class or callback throws from the Kotlin null checks, while both
            // actions may be null.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(activityClass, "activityClass");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The static fields are set before startActivity so that the new instance can already
            // read them.
            callbackRef.set(callback);
            setResultAction(resultAction);
            setNegativeAction(negativeAction);

            Intent intent = new Intent(context, activityClass);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
