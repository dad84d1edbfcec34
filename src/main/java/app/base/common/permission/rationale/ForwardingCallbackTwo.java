/*
 * Relays each event to BaseWorker's stored result callback, read at call time and skipped when
 * null; AppDetailRationaleAction passes it to the second rationale dialog.
 */
package app.base.common.permission.rationale;

import app.permission.dialog.PermissionCallback;

public final class ForwardingCallbackTwo implements PermissionCallback {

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
