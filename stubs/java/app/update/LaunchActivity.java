package app.update;

import android.app.Activity;
import android.os.Bundle;

import app.info.model.AppInfo;
import app.install2.InstallReceiver;
import app.rate.dialog.UpdateDialogs;

/**
 * Part of the "nox" update SDK stand-in: the SDK's screen that the update notice opens. It shows
 * the app's update prompt (UpdateDialogs) for the offered update; install downloads it, either
 * button closes the screen. It also records what the app was started from ("apk" after an APK
 * install), which nothing sets here.
 */
public class LaunchActivity extends Activity {
    public static String source;

    public static String getSource() {
        return source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppInfo update = InstallReceiver.getInstance().offered(this);
        if (update == null) {
            finish();
            return;
        }
        UpdateDialogs.showDialog(this, update, "notify", context -> {
            finish();
            return InstallReceiver.getInstance().download(context, update);
        }, context -> {
            finish();
            return true;
        });
    }
}
