package defPackage;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.battery.AppDatabase;
import app.battery.tracking.time.TimeUtils;
import app.log.PowerMonitor;
import trade.battery.matrices.batteryprotection.R;

import static org.junit.Assert.assertEquals;
import static defPackage.UsageFixtures.settle;
import static org.robolectric.Shadows.shadowOf;

/** Battery protection page: today's charge sessions from the history table, then "view more". */
@RunWith(RobolectricTestRunner.class)
public class BatteryProtectionTest {

    @Test
    public void showsTodaysChargeSessionsAndListsThemAll() {
        Application app = RuntimeEnvironment.getApplication();
        // 1.5 A of charge current, so no slot of the snapshot holds the same value as another.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // Two charges today, 40 % -> 44 % and then 50 % -> 54 %, one history row a minute.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long t0 = midnight.getTimeInMillis() + (System.currentTimeMillis() - midnight.getTimeInMillis()) / 4;
        SQLiteDatabase db = AppDatabase.provider.getInstance(PowerMonitor.Companion.getContext()).getWritableDatabase();
        int[][] rows = {{0, 40, 1}, {60, 42, 1}, {120, 44, 1}, {180, 44, 0}, {240, 43, 0},
                {300, 50, 1}, {360, 52, 1}, {420, 54, 1}, {480, 54, 0}};
        for (int[] r : rows) {
            ContentValues v = new ContentValues();
            v.put("ts", t0 + r[0] * 1000L);
            v.put("ll", r[1]);
            v.put("cg", r[2]);
            db.insert("br", null, v);
        }

        BatteryProtectionActivity page = Robolectric.buildActivity(BatteryProtectionActivity.class).setup().get();
        settle();

        assertEquals("85", text(page, R.id.tv_electricity));
        assertEquals("从50%充电至54%", text(page, R.id.tv_charge_count));
        assertEquals("2分00秒", text(page, R.id.tv_charge_time));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_charge_diary).getVisibility());
        assertEquals("1.5A", text(page, R.id.tv_item2_num));
        assertEquals(page.getString(R.string.cm_main_battery_protection_full_charge_time,
                TimeUtils.formatDuration(PowerMonitor.Companion.getCurrentSnapshot().chargeCounter)), text(page, R.id.tv_electricity_hint));

        page.findViewById(R.id.tv_view_more).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, next).setup().get();
        RecyclerView rlv = list.findViewById(R.id.rlv);
        rlv.measure(0, 0);
        rlv.layout(0, 0, 1080, 1920);
        assertEquals(2, rlv.getAdapter().getItemCount());
        assertEquals("从40%充电至44%", ((TextView) rlv.getChildAt(1).findViewById(R.id.tv_charge_count)).getText().toString());
    }

    private static String text(BatteryProtectionActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
