package defPackage;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import trade.battery.matrices.powersavingmode.R;

import static defPackage.ScanFixtures.notificationView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ongoing notification's power-saving button opens the modes page, whose chosen mode the notification then shows. */
@RunWith(RobolectricTestRunner.class)
public class PowerSaveModeNotificationTest {

    @Test
    public void modeButtonOpensTheModesPageAndShowsTheAppliedMode() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PresenterActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(com.bradafen.fjsjercts.R.id.cz).performClick();
        settle(Duration.ofSeconds(10));
        shadowOf(app).clearNextStartedActivities();
        notificationView(app).findViewById(R.id.btn_save_mode).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerSavingModeActivity.class.getName(), opened.getComponent().getClassName());

        PowerSavingModeActivity page = Robolectric.buildActivity(PowerSavingModeActivity.class, opened).setup().get();
        shadowOf(page.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), page.getPackageName(), AppOpsManager.MODE_ALLOWED);
        page.findViewById(R.id.cl_smart).performClick();
        settle(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agree).performClick();
        settle(Duration.ofSeconds(2));
        assertEquals(127, Settings.System.getInt(page.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(30000, Settings.System.getInt(page.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));

        page.findViewById(R.id.tv_smart_saving_mode).performClick();
        settle(Duration.ofSeconds(2));
        page.findViewById(R.id.item_low).performClick();
        assertEquals(PowerSavingModeActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The next battery change rebuilds the notification, which shows the mode now in force.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        settle(Duration.ofSeconds(2));
        assertEquals("智能", ((TextView) notificationView(app).findViewById(R.id.tv_save_mode_value)).getText().toString());
    }

    private static void settle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
