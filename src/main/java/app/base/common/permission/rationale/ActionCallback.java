/*
 * Adapts two Kotlin no-argument functions to the PermissionCallback interface, so each event runs
 * its matching function; BaseWorker.start builds one and stores it as the shared result callback.
 */
package app.base.common.permission.rationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.permission.dialog.PermissionCallback;

public final class ActionCallback implements PermissionCallback {
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public ActionCallback(Function0<Unit> onGranted, Function0<Unit> onDenied) {
        super();

        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onDenied() {
        this.onDenied.invoke();
    }

    @Override
    public void onGranted() {
        this.onGranted.invoke();
    }

}
