/*
 * A no-argument action that reports denial to the stored result callback and then finishes the
 * activity it was built with; AppDetailRationaleAction passes it to the second rationale dialog.
 */
package app.base.common.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionCallback;

public final class DenyAndFinishAction extends Lambda implements Function0 {

    public final Activity activity;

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

        // The finish runs even if no callback was stored.
        this.activity.finish();
    }

    public DenyAndFinishAction(Activity activity) {
        super(0);

        this.activity = activity;
    }

}
