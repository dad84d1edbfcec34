package app.permission.dialog;

/**
 * Callback for dialog actions and permission results.
 */
public interface PermissionCallback {
    /** Called when permission is granted */
    void onGranted();
    /** Called when permission is denied */
    void onDenied();
}
