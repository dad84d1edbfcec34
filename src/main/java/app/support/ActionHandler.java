package app.support;

/**
 * What a PermissionRequester target hears when it is not answered through annotated methods:
 * grant (everything asked for is held), start (denied, may be asked again), revoke (denied for
 * good), and the rationale and settings steps. While pendingCount is non-zero the requester holds
 * back grant and start.
 */
public abstract class ActionHandler {

    public void grant(String[] permissions) {
        onGranted(permissions);
    }

    public void onGranted(String[] permissions) {
    }

    public void start(String[] deniedPermissions) {
    }

    public void revoke(String[] permissions) {
    }

    /** Revoked permissions still being dealt with; none unless a subclass counts them. */
    public int pendingCount() {
        return 0;
    }

    public void requestRationale(ActionCallback callback) {
    }

    public void requestWith(ActionCallback callback) {
    }
}
