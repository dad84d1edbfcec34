package app.log;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.battery.AppDatabase;
import app.battery.PowerReceiver;
import app.log.api.InitOptions;
import app.log.entries.BatteryLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerMonitorTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void batteryBroadcastIsRecordedAndChargeSessionsComeOutOfHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase.instance = null;
        PowerMonitor.Companion.initialize(app, new InitOptions(null));
        waitFor(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof PowerReceiver));

        Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        app.sendStickyBroadcast(changed);
        shadowOf(Looper.getMainLooper()).idle();

        BatterySnapshot snapshot = PowerMonitor.Companion.getCurrentSnapshot();
        assertEquals(57, snapshot.getLevel());
        assertEquals(BatteryStatus.BATTERY_STATUS_CHARGING, snapshot.getStatus());

        AtomicReference<List<BatteryLog>> rows = new AtomicReference<>(new ArrayList<>());
        waitFor(() -> {
            PowerMonitor.Companion.loadRecords(0L, System.currentTimeMillis(), rows::set);
            shadowOf(Looper.getMainLooper()).idle();
            return !rows.get().isEmpty();
        });
        BatteryLog row = rows.get().get(rows.get().size() - 1);
        assertEquals(57, row.getLevel());
        assertTrue(row.isCharging());

        // Charge sessions come out of the history rows: a 2-minute charge from 40 % to 44 %.
        SQLiteDatabase db = AppDatabase.provider.getInstance(app).getWritableDatabase();
        long t0 = rows.get().get(0).getTimestamp() - 3_600_000L;
        int[][] logs = {{0, 40, 1}, {60, 42, 1}, {120, 44, 1}, {180, 44, 0}, {240, 43, 0}};
        for (int[] r : logs) {
            ContentValues v = new ContentValues();
            v.put("ts", t0 + r[0] * 1000L);
            v.put("ll", r[1]);
            v.put("cg", r[2]);
            db.insert("br", null, v);
        }

        AtomicReference<List<? extends ChargeTimer>> sessions = new AtomicReference<>();
        PowerMonitor.Companion.loadSessions(t0 - 1, t0 + 600_000L, sessions::set);
        waitFor(() -> sessions.get() != null);

        assertEquals(1, sessions.get().size());
        ChargeTimer session = sessions.get().get(0);
        assertEquals(40, session.getStartLevel());
        assertEquals(44, session.getEndLevel());
        assertEquals(120_000L, session.getElapsedMillis());
    }
}
