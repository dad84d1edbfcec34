package app.battery.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedList;

import app.permission.ui.guide.model.Permission;
import app.permission.ui.view.item.guide.PermissionGuide;

/**
 * Invisible page of the permission library that asks for the permissions of one
 * PermissionHelper.request in turn. A runtime permission gets the system dialog; one the dialog can
 * no longer ask for, and every other permission, gets its rule's settings screen, and the handler
 * hears process(this, name) so the guide can show over that screen. Coming back from the screen
 * checks the permission again. At the end the handler hears apply(allGranted, denied...).
 * Needs a manifest entry with a translucent theme.
 */
public final class PermissionRequestActivity extends Activity {

    private static final int REQUEST_RUNTIME = 10100;
    private static final long POLL_MILLIS = 500L;

    private static final LinkedList<Request> PENDING = new LinkedList<>();

    private static final class Request {
        final DelegatingHandler handler;
        final ArrayList<String> names;

        Request(DelegatingHandler handler, ArrayList<String> names) {
            this.handler = handler;
            this.names = names;
        }
    }

    static void start(Context context, DelegatingHandler handler, ArrayList<String> names) {
        synchronized (PENDING) {
            PENDING.add(new Request(handler, names));
        }
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final Handler poller = new Handler(Looper.getMainLooper());
    private final ArrayList<String> denied = new ArrayList<>();
    private Request request;
    private int index;
    /** The permission being asked for, by dialog or on a settings screen. */
    private String current;
    /** A settings screen is open for current. */
    private boolean inSettings;
    /** This page has been paused since the settings screen was opened. */
    private boolean left;
    private boolean delivered;

    /**
     * While a settings screen is open: once the permission is granted there, closes the guide and,
     * with auto-close on, brings this page back over the settings screen.
     */
    private final Runnable pollGrant = new Runnable() {
        @Override
        public void run() {
            if (!inSettings || current == null) {
                return;
            }
            if (PermissionHelper.isGranted(PermissionRequestActivity.this, current)) {
                sendBroadcast(new Intent("check_permission_close").setPackage(getPackageName()));
                if (PermissionHelper.isAutoClose()) {
                    try {
                        startActivity(new Intent(PermissionRequestActivity.this, PermissionRequestActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } catch (Exception e) {
                        StatsReporter.logEvent("auto_close_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    }
                }
                return;
            }
            poller.postDelayed(this, POLL_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (PENDING) {
            request = PENDING.poll();
        }
        if (request == null) {
            delivered = true;
            finish();
            return;
        }
        next();
    }

    /**
     * Moves on to the next permission that is still missing, or reports when none is left.
     */
    private void next() {
        while (index < request.names.size()) {
            String name = request.names.get(index++);
            if (PermissionHelper.isGranted(this, name)) {
                continue;
            }
            PermissionRule rule = PermissionHelper.getRule(name);
            boolean runtime = rule == null || rule.isRuntime();
            if (runtime && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (AppSettingsJumper.needsJump(this, name) || shouldShowRequestPermissionRationale(name))) {
                // The system dialog can still ask: never asked before, or refused without "don't ask
                // again".
                PrefsHelper.setApplied(this, name);
                current = name;
                requestPermissions(new String[]{name}, REQUEST_RUNTIME);
                return;
            }
            if (openSettings(name, rule)) {
                return;
            }
            denied.add(name);
        }
        deliver();
    }

    private boolean openSettings(String name, PermissionRule rule) {
        boolean opened;
        try {
            if (rule != null) {
                opened = rule.jump(this);
            } else {
                AppSettingsJumper.openAppDetails(this);
                opened = true;
            }
        } catch (Exception e) {
            StatsReporter.logEvent("jump_settings_error", name, Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            opened = false;
        }
        if (!opened) {
            return false;
        }
        current = name;
        inSettings = true;
        left = false;
        if (PermissionHelper.isShowTips()) {
            Permission permission = PermissionGuide.getInstance().findPermission(name);
            if (permission != null) {
                Toast.makeText(getApplicationContext(), permission.getDescription(), Toast.LENGTH_LONG).show();
            }
        }
        request.handler.process(this, name);
        poller.removeCallbacks(pollGrant);
        poller.postDelayed(pollGrant, POLL_MILLIS);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RUNTIME || request == null || current == null) {
            return;
        }
        String name = current;
        current = null;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            // Refused for good ("don't ask again"): only the settings screen can grant it now.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(name)
                    && openSettings(name, PermissionHelper.getRule(name))) {
                return;
            }
            denied.add(name);
        }
        next();
    }

    /**
     * Paused by the settings screen (a dialog-styled one, such as the battery-optimisation prompt,
     * only pauses this page); the next onResume is the way back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (inSettings) {
            left = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inSettings && left) {
            backFromSettings();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens opened for a result (screen capture 10001, folder access 10003) report here.
        if (inSettings) {
            left = true;
        }
    }

    private void backFromSettings() {
        inSettings = false;
        left = false;
        poller.removeCallbacks(pollGrant);
        String name = current;
        current = null;
        if (PermissionHelper.isGranted(this, name)) {
            sendBroadcast(new Intent("check_permission_close").setPackage(getPackageName()));
        } else {
            denied.add(name);
        }
        next();
    }

    private void deliver() {
        if (delivered) {
            return;
        }
        delivered = true;
        poller.removeCallbacks(pollGrant);
        finish();
        request.handler.apply(denied.isEmpty(), denied.toArray(new String[0]));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        poller.removeCallbacks(pollGrant);
        // Closed before the end (back key, or the system took the page): whatever was not granted
        // counts as denied.
        if (!delivered && request != null) {
            if (current != null && !PermissionHelper.isGranted(this, current)) {
                denied.add(current);
            }
            for (int i = index; i < request.names.size(); i++) {
                String name = request.names.get(i);
                if (!PermissionHelper.isGranted(this, name)) {
                    denied.add(name);
                }
            }
            delivered = true;
            request.handler.apply(denied.isEmpty(), denied.toArray(new String[0]));
        }
    }
}
