package defPackage;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import analytics.stub.SentEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's battery tiles: save battery and battery monitor, each from the tile to the result page. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTilesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);

    /** Save battery: agreement (write settings), the saving list, then the result page with the gained time. */
    @Test
    public void saveBatteryRunsTheListAndShowsTheGainedTime() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Activity main = mainScreen();
        setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_IGNORED);
        agree(main, R.id.iv_save_battery, AgreementDialog.class, AppOpsManager.OPSTR_WRITE_SETTINGS);

        ActivityController<SaveBatteryActivity2> save = open(SaveBatteryActivity2.class);
        RecyclerView items = save.get().findViewById(R.id.rv_content);
        for (int i = 0; i < 100 && items.getAdapter().getItemCount() < 6; i++) { // loaded after an IO step
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, items.getAdapter().getItemCount());
        settle(14);
        assertTrue(save.get().isFinishing());

        BatteryResultActivity result = open(BatteryResultActivity.class).get();
        assertEquals(app.getString(R.string.cm_main_save_battery_title), text(result, R.id.tv_title));
        assertTrue(text(result, R.id.tv_time_txt).matches(" \\d+分钟"));
    }

    /** Save battery opened twice: its shared list of running apps holds each app once. */
    @Test
    public void saveBatteryOpenedTwiceListsEachAppOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        UsageFixtures.installWithUsage(app, "com.example.video", null, 3_600_000L);
        setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
        for (int i = 0; i < 2; i++) {
            Robolectric.buildActivity(SaveBatteryActivity2.class).setup();
            settle(2);
        }
        assertEquals(1, SaveBatteryActivity2.Companion.getSavedItems().size());
    }

    /** Save battery: a refused Bluetooth request is reported as a refusal. */
    @Test
    public void saveBatteryReportsARefusedBluetoothRequestAsNo() {
        SaveBatteryActivity2 save = Robolectric.buildActivity(SaveBatteryActivity2.class).setup().get();
        save.onRequestPermissionsResult(31, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, new int[]{PackageManager.PERMISSION_DENIED});
        List<Map<String, Object>> sent = SentEvents.all();
        assertEquals("BluetoothNoClick", sent.get(sent.size() - 1).get("event"));
    }

    /** Battery monitor: agreement (usage access), 24 h and 7 days of app usage, wipe out, result page. */
    @Test
    public void batteryMonitorListsUsageAndWipesOut() {
        UsageFixtures.installWithUsage(app, "com.example.video", null, 3_600_000L);
        UsageFixtures.installWithUsage(app, "com.example.chat", null, 1_200_000L);
        Activity main = mainScreen();
        setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        agree(main, R.id.iv_battery_monitor, AgreementConfirmActivity.class, AppOpsManager.OPSTR_GET_USAGE_STATS);

        BatteryMonitorActivity2 monitor = open(BatteryMonitorActivity2.class).get();
        settle(2);
        RecyclerView list = monitor.findViewById(R.id.rv_app_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("com.example.video", text(list.getChildAt(0), R.id.tv_app_name));
        assertEquals("耗电占比：75%", text(list.getChildAt(0), R.id.tv_battery_use));
        monitor.findViewById(R.id.ll_7_day).performClick();
        settle(2);
        assertEquals(2, list.getAdapter().getItemCount());

        monitor.findViewById(R.id.tv_wipe_out_app).performClick();
        settle(1);
        open(CommonCleaningActivity.class);
        settle(4);
        BatteryResultActivity result = open(BatteryResultActivity.class).get();
        assertEquals(app.getString(R.string.cm_battery_wp_monitor_save_battery_title), text(result, R.id.tv_title));
    }

    private Activity mainScreen() {
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        // The consent is asked once per process: a later test finds it given.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        }
        settle(1);
        return Robolectric.buildActivity(BottomTabConfig.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** Taps the tile, agrees on its rationale page, allows the permission on the settings screen and comes back. */
    private void agree(Activity main, int tile, Class<? extends Activity> page, String op) {
        main.findViewById(tile).performClick();
        settle(1);
        Activity rationale = open(page).get();
        rationale.findViewById(R.id.agree_btn).performClick();
        settle(1);
        Intent settings = shadowOf(app).getNextStartedActivity();
        setMode(op, AppOpsManager.MODE_ALLOWED);
        shadowOf(rationale).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle(1);
    }

    private void setMode(String op, int mode) {
        shadowOf(ops).setMode(AppOpsManager.strOpToOp(op), Process.myUid(), app.getPackageName(), mode);
    }

    /** Starts the activity the app asked for last, checking that it is the expected page. */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> page = Robolectric.buildActivity(type, next).setup();
        settle(1);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for the given seconds, letting the background loads answer on it. */
    private static void settle(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
