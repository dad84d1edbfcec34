package app.support;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Invisible page that asks the system for the permissions of one PermissionRequester request made
 * inside this app and answers its target (kept in ResultCache) the way the permission service's
 * callback does. Needs a manifest entry with a translucent theme.
 */
public final class PermissionProxyActivity extends Activity {

    private long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getLongExtra(ResultCache.keyFirst, 0L);
        String[] permissions = getIntent().getStringArrayExtra(ResultCache.keySecond);
        if (permissions == null || permissions.length == 0) {
            ResultCache.instance().take(requestId);
            finish();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionRequester requester = PermissionRequester.create(this).withTarget(ResultCache.instance().take(requestId));
        try {
            if (denied.isEmpty()) {
                requester.callback.accept(permissions);
            } else {
                requester.callback.deny(denied.toArray(new String[0]));
            }
        } catch (RemoteException ignored) {
            // in-process: never thrown
        }
        finish();
    }
}
