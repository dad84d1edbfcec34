/*
 * Chooses the next rationale screen from a boolean result, bound to the activity that started the
 * flow. True launches the rationaleDialog class through PermissionActivity2.launcher, with
 * RationaleConfirmedAction and RationaleCancelledAction as its confirm and cancel actions. False
 * starts the rationaleActivityClass screen through CallbackActivity and gives it a
 * SecondRationaleHandler for the follow-up dialog. Both branches read their class and callback
 * from RationaleFlow's static fields.
 */
package app.core.core.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionActivity2;
import app.permission.dialog.PermissionCallback;

public final class RationaleResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final Activity activity;

    public RationaleResultHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean isRationale) {
        // The Boolean is auto-unboxed here, so a null result throws NullPointerException.
        handle(isRationale);
        return Unit.INSTANCE;
    }

    public final void handle(boolean isRationale) {
        if (isRationale) {
            Class<? extends PermissionActivity2<?>> aClass = RationaleFlow.getRationaleDialog();
            // A null class means configure has not stored one; nothing is launched and no callback
            // fires.
            if (aClass != null) {
                Activity a = this.activity;
                // The inner callback looks up RationaleFlow's callback when each event arrives,
                // not at launch. It therefore reports to the latest configure call's functions and
                // drops events when none is set.
                PermissionActivity2.launcher.launch(
                        a,
                        (Class) aClass,
                        new PermissionCallback() {
                            @Override
                            public void onDenied() {
                                PermissionCallback cb = RationaleFlow.getCallback();
                                if (cb != null) {
                                    cb.onDenied();
                                }
                            }

                            @Override
                            public void onGranted() {
                                PermissionCallback cb = RationaleFlow.getCallback();
                                if (cb != null) {
                                    cb.onGranted();
                                }
                            }
                        },
                        RationaleConfirmedAction.INSTANCE,
                        RationaleCancelledAction.INSTANCE
                );
            }
        } else {
            Class aClass = RationaleFlow.getRationaleActivityClass();
            if (aClass != null) {
                Activity a = this.activity;
                // Uses the same late callback lookup as the dialog branch. The
                // SecondRationaleHandler keeps the flow's starting activity for launching, while
                // the activity it receives later is the one its actions finish.
                CallbackActivity.Companion.start(
                        a,
                        aClass,
                        new PermissionCallback() {
                            @Override
                            public void onDenied() {
                                PermissionCallback cb = RationaleFlow.getCallback();
                                if (cb != null) {
                                    cb.onDenied();
                                }
                            }

                            @Override
                            public void onGranted() {
                                PermissionCallback cb = RationaleFlow.getCallback();
                                if (cb != null) {
                                    cb.onGranted();
                                }
                            }
                        },
                        new SecondRationaleHandler(a)
                );
            }
        }
    }
}
