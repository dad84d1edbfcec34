package defPackage;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log.PowerMonitor;
import app.sdk.battery.FragmentProvider;
import app.sdk.battery.StatusProvider;
import app.util.common.TimeFormat;

import trade.battery.matrices.pelvatia.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The paid home (shown to paid users only, so started here through its module's fragment provider). */
@RunWith(RobolectricTestRunner.class)
public class BatteryHomeTest {

    @Test
    public void showsTheLevelAndOpensEachEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // 1.5 A of charge current, so no slot of the snapshot holds the same value as another.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentProvider.LOCATOR.resolve().instantiate("HomePage")).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("64", ((TextView) host.findViewById(R.id.tv_battery_num)).getText().toString());
        assertEquals(TimeFormat.formatDuration(PowerMonitor.Companion.getCurrentSnapshot().chargeCounter),
                ((TextView) host.findViewById(R.id.tv_battery_time)).getText().toString());
        assertEquals(UsageManager.class.getName(), open(host, R.id.ll_battery_analysis));
        assertEquals(BatteryMonitorActivity.class.getName(), open(host, R.id.ll_battery_control));
        assertEquals(BatteryProtectionActivity.class.getName(), open(host, R.id.ll_battery_protection));
        // Power saving goes through the power-save module's StatusProvider, which starts from the app context.
        host.findViewById(R.id.ll_power_save).performClick();
        assertEquals(PowerSavingModeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusProviderGivesTheBatteryVoltage() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        assertEquals(4200, StatusProvider.INSTANCE.get().getVoltage());
    }

    private static String open(FragmentActivity host, int entry) {
        host.findViewById(entry).performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }
}
