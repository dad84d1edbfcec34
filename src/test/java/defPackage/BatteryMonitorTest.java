package defPackage;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



import trade.battery.matrices.batterymonitor.R;

import static org.junit.Assert.assertEquals;
import static defPackage.UsageFixtures.settle;
import static org.robolectric.Shadows.shadowOf;

/** Power use per app from the usage stats; "wipe out" goes on to the power-save scan. */
@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {

    @Test
    public void listsAppsByShareOfUseAndWipeOutOpensPowerSave() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        UsageFixtures.installWithUsage(app, "com.example.maps", "Maps", 3 * 3_600_000L);
        UsageFixtures.installWithUsage(app, "com.example.notes", "Notes", 3_600_000L);

        BatteryMonitorActivity page = Robolectric.buildActivity(BatteryMonitorActivity.class).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.rv_app_list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Maps", ((TextView) list.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("耗电占比：75%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_battery_use)).getText().toString());

        page.findViewById(R.id.tv_wipe_out_app).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PowerSaveActivity.class.getName(), next.getComponent().getClassName());
        // The scan page's carousel holds the apps used in the last two hours.
        PowerSaveActivity scan = Robolectric.buildActivity(PowerSaveActivity.class, next).setup().get();
        settle();
        assertEquals(2, ((RecyclerView) scan.findViewById(R.id.item_picker)).getAdapter().getItemCount());

        // Robolectric reports every window as not visible (GONE), so Lottie holds the scan animation
        // back until its drawable is shown: show it, and the scan runs on to its result page.
        ((LottieAnimationView) scan.findViewById(R.id.anim_loading)).getDrawable().setVisible(true, false);
        settle();
        assertEquals(ValdeZaResultActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
