/*
 * Treats screen capture as granted once a capture intent is held, and asks the system for screen
 * capture consent through the projection manager.
 */
package permission.request.rule.registry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import app.battery.permission.AbstractPermissionGuide;
import app.battery.permission.StatsReporter;

public final class MediaProjectionHandler extends AbstractPermissionGuide {
    public Intent intent;

    @Override
    public boolean check(Context context, String permission) {
        // Granted only when the public intent field is non-null; nothing in this class assigns it,
        // so it stays false until outside code stores one.
        return intent != null;
    }

    @Override
    public boolean jump(Activity activity) {
        final MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        try {
            // The consent dialog's answer returns to the activity's onActivityResult with request
            // code 10001; a launch that throws is logged with brand, model and release and yields
            // false.
            activity.startActivityForResult(manager.createScreenCaptureIntent(), 10001);
            return true;
        } catch (Exception e) {
            StatsReporter.logEvent("jump_media_projection_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return false;
    }
}
