package defPackage;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import analytics.stub.SentEvents;

import app.sdk.battery.ValdeZaNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-key save from the navigator the Application registers, through the write-settings prompt to the result page. */
@RunWith(RobolectricTestRunner.class)
public class OneKeySaveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusedThenGrantedSaveRunsToTheResultPage() throws Exception {
        ValdeZaNavigator navigator = ValdeZaNavigator.LOCATOR.resolve();
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class));
        appOps.setMode("android:write_settings", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        // First request: the write-settings prompt; refusing closes the router and starts nothing.
        ActivityController<RequestActivity> first = Robolectric.buildActivity(RequestActivity.class, navigator.createIntent(app)).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refuse_one).performClick();
        assertTrue(first.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Within the day, a refused state leads to the full-page prompt (request 14).
        RequestActivity router = Robolectric.buildActivity(RequestActivity.class, navigator.createIntent(app)).setup().get();
        ShadowActivity.IntentForResult toAgreement = shadowOf(router).getNextStartedActivityForResult();
        assertEquals(AgreementActivity.class.getName(), toAgreement.intent.getComponent().getClassName());
        assertEquals(14, toAgreement.requestCode);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, toAgreement.intent).setup().get();
        agreement.findViewById(R.id.tv_agree_three).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_two).performClick();
        ShadowActivity.IntentForResult toSettings = shadowOf(agreement).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, toSettings.intent.getAction());

        // The user grants it in the system screen.
        appOps.setMode("android:write_settings", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(agreement).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(agreement.isFinishing());
        assertEquals(14, shadowOf(agreement).getResultCode());
        assertTrue(shadowOf(agreement).getResultIntent().getBooleanExtra("has_permission", false));
        shadowOf(app).clearNextStartedActivities();
        shadowOf(router).receiveResult(toAgreement.intent, 14, shadowOf(agreement).getResultIntent());

        // The save list runs, counts the save and hands over to the suggestions page.
        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals(SaveBatteryActivity.class.getName(), save.getComponent().getClassName());
        ActivityController<SaveBatteryActivity> list = Robolectric.buildActivity(SaveBatteryActivity.class, save).setup();
        waitForWork();
        assertTrue(list.get().isFinishing());
        assertEquals(1, navigator.getSaveCount());
        Intent pre = shadowOf(app).getNextStartedActivity();
        assertEquals(SaveBatteryPreCompleteActivity.class.getName(), pre.getComponent().getClassName());
        long saveTime = pre.getLongExtra("saveTime", 0L);
        assertTrue(saveTime > 0);

        // Suggestions: the running-apps row opens the running apps, whose "stop" opens the app's details.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(game.packageName)
                        .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).setTotalTimeInForeground(60_000).build());
        SaveBatteryPreCompleteActivity suggestions = Robolectric.buildActivity(SaveBatteryPreCompleteActivity.class, pre).setup().get();
        waitForWork();
        RecyclerView tips = suggestions.findViewById(R.id.rv_content);
        tips.measure(0, 0);
        tips.layout(0, 0, 1080, 4000);
        assertTrue(tips.getAdapter().getItemCount() > 1);
        shadowOf(app).clearNextStartedActivities();
        tips.getChildAt(0).findViewById(R.id.ll_goto_manager).performClick();
        Intent active = shadowOf(app).getNextStartedActivity();
        assertEquals(SaveBatteryAppActiveActivity.class.getName(), active.getComponent().getClassName());
        SaveBatteryAppActiveActivity apps = Robolectric.buildActivity(SaveBatteryAppActiveActivity.class, active).setup().get();
        waitForWork();
        RecyclerView running = apps.findViewById(R.id.rv_content);
        running.measure(0, 0);
        running.layout(0, 0, 1080, 4000);
        assertTrue(running.getAdapter().getItemCount() > 0);
        running.getChildAt(0).findViewById(R.id.tv_stop_app).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Step save leads to the result page with the time saved and the count.
        suggestions.findViewById(R.id.tv_step_save).performClick();
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ValdeZaResultActivity.class.getName(), result.getComponent().getClassName());
        ValdeZaResultActivity page = Robolectric.buildActivity(ValdeZaResultActivity.class, result).setup().get();
        settle();
        assertTrue(((TextView) page.findViewById(R.id.tv_time_txt)).getText().toString().startsWith("已延长"));
        RecyclerView rows = page.findViewById(R.id.rv_content);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertEquals("已优化 1 次", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_desc)).getText().toString());
    }

    /** The suggestions page reports a refused Bluetooth request as a refusal. */
    @Test
    public void suggestionsReportARefusedBluetoothRequestAsNo() {
        SaveBatteryPreCompleteActivity page = Robolectric.buildActivity(SaveBatteryPreCompleteActivity.class).setup().get();
        page.onRequestPermissionsResult(31, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, new int[]{PackageManager.PERMISSION_DENIED});
        List<Map<String, Object>> sent = SentEvents.all();
        assertEquals("BluetoothNoClick", sent.get(sent.size() - 1).get("name"));
    }

    private static void waitForWork() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            settle();
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
