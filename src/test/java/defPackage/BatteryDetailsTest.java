package defPackage;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import model.BatteryDetailsInfo;
import ui.batteryinfo.BatteryInfoAdapter;
import app.log.PowerMonitor;
import app.sdk.battery.BatteryMonitor;

import trade.battery.matrices.batterymonitor.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static defPackage.UsageFixtures.settle;
import static org.robolectric.Shadows.shadowOf;

/** The battery-monitor service opens the details page: level, six scenarios, the top app; its button opens the power-save scan. */
@RunWith(RobolectricTestRunner.class)
public class BatteryDetailsTest {

    @Test
    public void serviceOpensDetailsAndButtonOpensPowerSave() {
        Application app = RuntimeEnvironment.getApplication();
        // 1.5 A of charge current, so no slot of the snapshot holds the same value as another.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        UsageFixtures.installWithUsage(app, "com.example.maps", "Maps", 2 * 3_600_000L);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BatteryMonitor.INSTANCE.get().recordEvent(home, "HomePage", "Batterydetails");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BatteryDetailsActivity.class.getName(), next.getComponent().getClassName());

        BatteryDetailsActivity page = Robolectric.buildActivity(BatteryDetailsActivity.class, next).setup().get();
        settle();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // level, title, six scenarios, the permission row, then the one app used
        assertEquals(10, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("64", ((TextView) top.findViewById(R.id.tv_battery_state)).getText().toString());
        double total = PowerMonitor.Companion.getCurrentSnapshot().current;
        assertTrue(((TextView) top.findViewById(R.id.tv_battery_total_capacity)).getText().toString().contains((int) total + "mAh"));
        assertTrue(((TextView) top.findViewById(R.id.tv_battery_capacity)).getText().toString().contains((int) (total * 0.64) + "mAh"));
        // Screen-on standby draws 120 mA from the remaining charge.
        assertEquals((long) (total * 0.64 * 3_600_000L / 120), ((BatteryDetailsInfo) ((BatteryInfoAdapter) list.getAdapter()).getItem(2)).getUseTime());
        assertEquals("Maps", ((BatteryDetailsInfo) ((BatteryInfoAdapter) list.getAdapter()).getItem(9)).getAppName());

        page.findViewById(R.id.tv_battery_btn_state).performClick();
        assertEquals(PowerSaveActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
