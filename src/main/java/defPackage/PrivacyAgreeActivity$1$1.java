/*
 * Receives the outcome of a storage permission request. For either outcome it finishes the held
 * activity, then calls a static bridge that reports the result to the activity's base.
 */
package defPackage;

import app.permission.dialog.PermissionCallback;

public final class PrivacyAgreeActivity$1$1 implements PermissionCallback {
    public final PrivacyAgreeActivity activity;

    public PrivacyAgreeActivity$1$1(PrivacyAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // finish only schedules closing, so the bridge call right after still reaches a live
        // activity.
        activity.finish();
        PrivacyAgreeActivity.requestPermission(activity);
    }

    @Override
    public void onDenied() {
        activity.finish();
        PrivacyAgreeActivity.showPermissionDialog(activity);
    }
}
