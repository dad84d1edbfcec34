/*
 * Relays each event to BaseWorker's result callback, read when the event fires and skipped if
 * null. RationaleChoiceHandler passes it to the rationale activity opened when the choice is
 * false.
 */
package app.base.common.permission.rationale;

import app.permission.dialog.PermissionCallback;

public final class ForwardingCallbackThree implements PermissionCallback {

    @Override
    public void onDenied() {
        PermissionCallback callback = BaseWorker.getResultCallback();
        if (callback != null) {
            callback.onDenied();
        }
    }

    @Override
    public void onGranted() {
        PermissionCallback callback = BaseWorker.getResultCallback();
        if (callback != null) {
            callback.onGranted();
        }
    }

}
