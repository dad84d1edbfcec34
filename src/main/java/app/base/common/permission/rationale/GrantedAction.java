/*
 * A shared no-argument action that reports a grant to the result callback stored by
 * BaseWorker.start. requestUsageAccess passes it to the usage permission dialog, and it does
 * nothing if no callback has been stored yet.
 */
package app.base.common.permission.rationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionCallback;

public final class GrantedAction extends Lambda implements Function0 {

    public static final GrantedAction instance = new GrantedAction();

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    public final void run() {
        PermissionCallback callback = BaseWorker.getResultCallback();
        if (callback != null) {
            callback.onGranted();
        }

    }

    public GrantedAction() {
        super(0);
    }

}
