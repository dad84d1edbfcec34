/*
 * A shared no-argument action that reports denial to the stored result callback and then sets the
 * usage state to 1. RationaleChoiceHandler passes it as the deny action of the first rationale
 * dialog.
 */
package app.base.common.permission.rationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionCallback;
import app.permission.dialog.UsagePermissionUtils;

public final class DeniedCallbackAction extends Lambda implements Function0 {

    public static final DeniedCallbackAction instance = new DeniedCallbackAction();

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    public final void run() {
        PermissionCallback callback = BaseWorker.getResultCallback();

        if (callback != null) {
            callback.onDenied();
        }

        // Runs even when no callback was stored.
        UsagePermissionUtils.INSTANCE.setUsageState(1);
    }

    public DeniedCallbackAction() {
        super(0);
    }

}
