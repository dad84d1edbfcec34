package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.bradafen.fjsjercts.R;
import com.tbu.lib.permission.ui.PermissionGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sdk.battery.BatteryMonitor;
import app.battery.permission.PermissionRequestActivity;
import app.cache.ipc.RemotePrefs;
import app.permission.ui.guide.model.BaseGuideActivity;
import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionCallback;
import defPackage.AgreementConfirmActivity;
import defPackage.AgreementDialog;
import defPackage.BatteryDetailsActivity;
import defPackage.BatteryMonitorActivity2;
import defPackage.BottomTabConfig;
import defPackage.PowerSaveActivity;
import defPackage.SaveBatteryActivity2;
import defPackage.PresenterActivity;
import defPackage.ScanActivity;
import defPackage.UserAgreeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Permission prompts: the WeChat tile asks for all-files access through its rationale dialog and
 * the permission library (settings screen, guide over it); the rationale pages map the settings
 * screens' results.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The storage rationale comes as a dialog when the last one was shown over a day ago.
        RemotePrefs.getPrefs("WriteExternalStoragePermissionManager").putLong("KEY_PERMISSION_CHECK_TIME", 0L);
        // So do the write-settings and usage-access rationales (an earlier test may have refused within the day).
        RemotePrefs.putLong(app, "setting_write_state", "setting_write_permissiont_time", 0L);
        RemotePrefs.putLong(app, "usage_state", "key_permission_start_time", 0L);
    }

    /** Granted on the settings screen: the WeChat scan starts. */
    @Test
    public void storageGrantedStartsTheScan() {
        ActivityController<PermissionRequestActivity> request = askForStorage();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        request.pause().resume();
        settle();

        assertTrue(request.get().isFinishing());
        assertTrue(startedClasses().contains(ScanActivity.class.getName()));
    }

    /** Refused: the guide page comes up over the settings screen and the scan never starts. */
    @Test
    public void storageRefusedShowsTheGuideAndRunsNothing() {
        ActivityController<PermissionRequestActivity> request = askForStorage();
        Intent settings = null;
        Intent guide = null;
        for (Intent i : started()) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction())) {
                settings = i;
            } else if (i.getComponent() != null && PermissionGuideActivity.class.getName().equals(i.getComponent().getClassName())) {
                guide = i;
            }
        }
        assertNotNull(settings);
        assertNotNull(guide);
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, guide.getStringExtra("permission_name"));

        request.pause().resume();
        settle();
        assertTrue(request.get().isFinishing());
        assertFalse(startedClasses().contains(ScanActivity.class.getName()));
    }

    /**
     * The guide over the settings screen starts after that screen; when it does not come up, the
     * PendingIntent start follows and is counted. After three such starts in three days the
     * PendingIntent start comes at once.
     */
    @Test
    public void guideStartsThroughThePendingIntentAtOnceAfterThreeTimesInThreeDays() {
        Activity main = mainScreen();
        List<String> full = Arrays.asList(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "guide", "guide:inner_action");
        for (int round = 1; round <= 4; round++) {
            RemotePrefs.getPrefs("WriteExternalStoragePermissionManager").putLong("KEY_PERMISSION_CHECK_TIME", 0L);
            ActivityController<PermissionRequestActivity> request = storagePrompt(main);
            List<String> order = new ArrayList<>();
            for (Intent i : started()) {
                order.add(0, i.getComponent() == null ? i.getAction() : i.getAction() == null ? "guide" : "guide:" + i.getAction());
            }
            assertEquals(round <= 3 ? full : Arrays.asList(full.get(0), full.get(2)), order);
            request.pause().resume();
            settle();
        }
        assertEquals(3, app.getSharedPreferences("pers", 0).getInt("guide_start_number", 0));
    }

    /** Save battery (write settings) and battery monitor (usage access): refused on the settings screen, the tile's page never opens. */
    @Test
    public void refusedTilesOpenNothing() {
        Activity main = mainScreen();
        refuse(main, R.id.iv_save_battery, AgreementDialog.class, AppOpsManager.OPSTR_WRITE_SETTINGS);
        refuse(main, R.id.iv_battery_monitor, AgreementConfirmActivity.class, AppOpsManager.OPSTR_GET_USAGE_STATS);
        List<String> opened = startedClasses();
        assertFalse(opened.contains(SaveBatteryActivity2.class.getName()));
        assertFalse(opened.contains(BatteryMonitorActivity2.class.getName()));
    }

    /** Save battery: the rationale page re-created (rotation) while the settings screen is up still reports the grant. */
    @Test
    public void recreatedRationaleStillReportsTheGrant() {
        Activity main = mainScreen();
        setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_IGNORED);
        main.findViewById(R.id.iv_save_battery).performClick();
        settle();
        ActivityController<AgreementDialog> page = Robolectric.buildActivity(AgreementDialog.class, shadowOf(app).getNextStartedActivity()).setup();
        page.get().findViewById(R.id.agree_btn).performClick();
        settle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        page.recreate();
        setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ALLOWED);
        shadowOf(page.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(startedClasses().contains(SaveBatteryActivity2.class.getName()));
    }

    /** Battery details: the power-save button asks for usage access first; granted it goes on, refused the page closes. */
    @Test
    public void batteryDetailsAsksForUsageAccess() {
        setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        ActivityController<BatteryDetailsActivity> page = detailsPage();
        Intent settings = agreeOnUsageDialog(page.get(), R.id.tv_agree_one);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
        shadowOf(page.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(startedClasses().contains(PowerSaveActivity.class.getName()));

        setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        page = detailsPage();
        assertNull(agreeOnUsageDialog(page.get(), R.id.tv_refuse_one));
        assertTrue(page.get().isFinishing());
    }

    /** The usage-access guide scrolls its settings list: the row it scrolls to lies on the picture's page, so it shows. */
    @Test
    public void scrollingGuideKeepsItsTargetRowOnThePage() {
        Intent intent = BaseGuideActivity.createIntent(PermissionGuideActivity.class, app, "android:get_usage_stats");
        // Created only: the guide's picture loops for ever, so the looper is not idled once it plays.
        ViewGroup guide = Robolectric.buildActivity(PermissionGuideActivity.class, intent).create().get()
                .findViewById(R.id.gv_guide_layout);
        guide.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        guide.layout(0, 0, guide.getMeasuredWidth(), guide.getMeasuredHeight());
        ViewGroup stage = (ViewGroup) guide.getChildAt(2);
        ViewGroup page = (ViewGroup) stage.getChildAt(0);
        View target = page.getChildAt(page.getChildCount() - 1);
        assertTrue(target.getTop() > 0);
        assertTrue(target.getBottom() <= page.getHeight());
    }

    /** Write settings (32, or 33 from the flagged helper) and usage access (11/22): grant → granted, refusal → denied. */
    @Test
    public void rationalePageMapsResultsToTheRightCallback() {
        assertEquals("granted", rationaleResult(32, AppOpsManager.OPSTR_WRITE_SETTINGS, true));
        assertEquals("denied", rationaleResult(33, AppOpsManager.OPSTR_WRITE_SETTINGS, false));
        assertEquals("granted", rationaleResult(22, AppOpsManager.OPSTR_GET_USAGE_STATS, true));
        assertEquals("denied", rationaleResult(11, AppOpsManager.OPSTR_GET_USAGE_STATS, false));
    }

    private String rationaleResult(int requestCode, String op, boolean allowed) {
        final String[] heard = {"none"};
        CallbackActivity.Companion.launch(app, UserAgreeActivity.class, new PermissionCallback() {
            @Override
            public void onGranted() {
                heard[0] = "granted";
            }

            @Override
            public void onDenied() {
                heard[0] = "denied";
            }
        }, null);
        ActivityController<UserAgreeActivity> page = Robolectric.buildActivity(UserAgreeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.strOpToOp(op), Process.myUid(), app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        page.get().onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        return heard[0];
    }

    /**
     * From the start to the main screen; the WeChat tile shows the storage rationale, whose Agree
     * opens the library's request page, which sends the user to the app's settings screen.
     */
    private ActivityController<PermissionRequestActivity> askForStorage() {
        return storagePrompt(mainScreen());
    }

    private Activity mainScreen() {
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        // The consent is asked once per process: a later test finds it given.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        }
        settle();
        return Robolectric.buildActivity(BottomTabConfig.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private ActivityController<PermissionRequestActivity> storagePrompt(Activity main) {
        main.findViewById(R.id.iv_wx).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_btn).performClick();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PermissionRequestActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PermissionRequestActivity> request = Robolectric.buildActivity(PermissionRequestActivity.class, next).setup();
        settle();
        return request;
    }

    /** Taps the tile, agrees on its rationale page and comes back from the settings screen without the permission. */
    private void refuse(Activity main, int tile, Class<? extends Activity> page, String op) {
        setMode(op, AppOpsManager.MODE_IGNORED);
        main.findViewById(tile).performClick();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        Activity rationale = Robolectric.buildActivity(page, next).setup().get();
        rationale.findViewById(R.id.agree_btn).performClick();
        settle();
        shadowOf(rationale).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(rationale.isFinishing());
    }

    private ActivityController<BatteryDetailsActivity> detailsPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BatteryMonitor.INSTANCE.get().recordEvent(home, "HomePage", "Batterydetails");
        ActivityController<BatteryDetailsActivity> page =
                Robolectric.buildActivity(BatteryDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        return page;
    }

    /** Taps the power-save button; its usage rationale dialog shows; taps the given button and returns what was started. */
    private Intent agreeOnUsageDialog(Activity page, int button) {
        page.findViewById(R.id.tv_battery_btn_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void setMode(String op, int mode) {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.strOpToOp(op), Process.myUid(), app.getPackageName(), mode);
    }

    private List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            all.add(i);
        }
        return all;
    }

    private List<String> startedClasses() {
        List<String> names = new ArrayList<>();
        for (Intent i : started()) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
