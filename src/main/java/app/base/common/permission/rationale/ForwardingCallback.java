/*
 * Relays each event to the result callback stored in BaseWorker. The callback is looked up at call
 * time, so a later start call changes the target. Used for the first rationale dialog.
 */
package app.base.common.permission.rationale;

import app.permission.dialog.PermissionCallback;

public final class ForwardingCallback implements PermissionCallback {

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
