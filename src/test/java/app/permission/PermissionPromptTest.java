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
import java.util.List;

import app.battery.permission.PermissionRequestActivity;
import app.cache.ipc.RemotePrefs;
import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionCallback;
import defPackage.BottomTabConfig;
import defPackage.PresenterActivity;
import defPackage.ScanActivity;
import defPackage.UserAgreeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        // The consent is asked once per process: a later test finds it given.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        }
        settle();
        Activity main = Robolectric.buildActivity(BottomTabConfig.class, shadowOf(start).getNextStartedActivity()).setup().get();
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
