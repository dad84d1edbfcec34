package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bradafen.fjsjercts.R;
import configserver.ConfigServer;
import defPackage.ScanFixtures;
import iap.server.PurchaseServer;
import rules.server.RuleServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): plays the host's part. It starts the stand-in servers, then
 * Robolectric makes the Application named
 * in the manifest; this starts the launcher activity (or -Dactivity=NAME), prints what the screen
 * shows, then for each text in -Dtaps="A,#id,B" taps the view that shows it (or has that id name;
 * "notification:#id" that view of the app's notification, "notification" the notification itself; "key:back" presses the back key and
 * "battery:N" has the device report N %) and prints again. Each
 * activity that the app starts is started in turn.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the Application is made at getApplication(), after startServers()
public class StartApp {

    @Test
    public void start() throws Exception {
        startServers();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The device: apps installed on it (-Dinstalled=PACKAGE,...) and files on its shared storage (-Dfiles=PATH:BYTES,...).
        for (String name : System.getProperty("installed", "").split(",")) {
            if (name.isBlank()) continue;
            PackageInfo installed = new PackageInfo();
            installed.packageName = name.trim();
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        for (String file : System.getProperty("files", "").split(",")) {
            if (file.isBlank()) continue;
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            File written = new File(Environment.getExternalStorageDirectory(), file.trim().split(":")[0]);
            written.getParentFile().mkdirs();
            Files.write(written.toPath(), new byte[Integer.parseInt(file.trim().split(":")[1])]);
        }
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            intent = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, name);
        }
        Activity activity = launch(intent);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            if (tap.trim().startsWith("battery:")) { // the device reports a battery change: its level in %
                System.out.println("\n> battery " + tap.trim().substring("battery:".length()) + " %");
                app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 100)
                        .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(tap.trim().substring("battery:".length()))));
                settle();
                continue;
            }
            if (tap.trim().equals("key:back")) { // the device's back key
                System.out.println("\n> back key");
                activity.onBackPressed();
                settle();
                print(activity);
                continue;
            }
            if (tap.trim().equals("notification")) { // a tap on the notification that the app posted last
                System.out.println("\n> tap the notification");
                List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
                posted.get(posted.size() - 1).contentIntent.send();
                settle();
                Intent next = shadowOf(app).getNextStartedActivity();
                activity = next == null ? activity : launch(next);
                continue;
            }
            View view = tap.trim().startsWith("notification:")
                    ? find(notification(app), tap.trim().substring("notification:".length())) : find(screen(activity), tap.trim());
            System.out.println("\n> tap \"" + tap.trim() + "\"" + (view == null ? ": not on the screen" : ""));
            if (view == null) {
                break;
            }
            if (view.isClickable() || !(view.getParent() instanceof ViewGroup)) {
                view.performClick();
            } else {
                // A word that takes no taps itself: touch its middle, as a finger would, so the tap
                // reaches whatever under it takes it (the tile or row it stands on).
                ScanFixtures.touch((ViewGroup) view.getParent(), view.getLeft() + view.getWidth() / 2f, view.getTop() + view.getHeight() / 2f);
            }
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            activity = next == null ? activity : launch(next);
            if (next == null) {
                print(activity);
            }
        }
    }

    /**
     * Starts the stand-in servers on this machine, each fed from its data file (-Dconfig, -Drules,
     * -Dgoods; by default those in stubs/data), and points the app at them through the settings it
     * reads: the rule and purchase servers set theirs ("rule.server", "iap.server"); the config
     * server's address goes into the stored setting update_url (sdk_default_config), read when the
     * Application starts.
     */
    static void startServers() throws Exception {
        JSONObject values = new JSONObject(read("config", "stubs/data/config.json"));
        Map<String, String> config = new HashMap<>();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            config.put(key, values.getString(key));
        }
        ConfigServer configServer = new ConfigServer("main", config);
        RuleServer.start(new File(System.getProperty("rules", "stubs/data/rules.json")));
        PurchaseServer.start().setGoods(new JSONArray(read("goods", "stubs/data/goods.json")));
        // Where Robolectric will put the app's data folder: <package>-dataDir in this run's temp folder.
        File prefs = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir").toFile(),
                "shared_prefs/sdk_default_config.xml");
        prefs.getParentFile().mkdirs();
        Files.write(prefs.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\"update_url\">"
                + configServer.url() + "</string>\n</map>\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("Servers: config " + configServer.url() + ", rules " + System.getProperty("rule.server")
                + ", purchases " + System.getProperty("iap.server"));
    }

    private static String read(String setting, String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getProperty(setting, file))), StandardCharsets.UTF_8);
    }

    private Activity shown;

    private Activity launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) { // a screen of the device, not of the app (the installer, a browser)
            System.out.println("\n== the device opens " + intent);
            return shown;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shown = activity;
        settle();
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        print(activity);
        return next == null ? activity : launch(next);
    }

    /** Runs the next ten seconds of the main looper, in steps that give the app's worker threads (scans, server calls) time to report. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static void print(Activity activity) {
        System.out.println("\n== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTree(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog " + dialog.getClass().getName());
            printTree(dialog.getWindow().getDecorView(), "    ");
        }
        for (Notification posted : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("  -- notification");
            printTree(posted.contentView.apply(activity, new FrameLayout(activity)), "    ");
        }
    }

    /** The view of the notification that the app posted last. */
    private static View notification(Application app) {
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(posted.size() - 1).contentView.apply(app, new FrameLayout(app));
    }

    private static void printTree(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The visible view showing this text, or, for "#name", the one with that id name. */
    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.startsWith("#") && view.getId() != View.NO_ID
                && view.getId() == view.getResources().getIdentifier(text.substring(1), "id", view.getContext().getPackageName())) {
            return view;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
