package defPackage;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import trade.battery.matrices.batteryanalysis.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static defPackage.UsageFixtures.settle;
import static org.robolectric.Shadows.shadowOf;

/** Battery analysis page: the live snapshot, the 24-hour line chart, then the 7-day bar chart tab. */
@RunWith(RobolectricTestRunner.class)
public class BatteryAnalysisTest {

    @Test
    public void showsTheSnapshotAndBothCharts() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        UsageManager page = Robolectric.buildActivity(UsageManager.class).setup().get();
        settle();

        assertEquals("57", text(page, R.id.tv_electricity));
        assertEquals("4.1V", text(page, R.id.tv_item1_num));
        assertEquals("30.5℃", text(page, R.id.tv_item3_num));
        assertNotNull(((LineChart) page.findViewById(R.id.linechart)).getData());

        page.findViewById(R.id.tv_7_day).performClick();
        settle();
        assertNotNull(((BarChart) page.findViewById(R.id.bar_chart)).getData());
    }

    private static String text(UsageManager page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
