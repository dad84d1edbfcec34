package defPackage;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradafen.fjsjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.log.PowerMonitor;
import app.util.common.TimeFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The ongoing battery notification posted once the user agrees, and its one-key save button. */
@RunWith(RobolectricTestRunner.class)
public class BatteryNotificationTest {
    @Test
    public void agreeingPostsTheNotificationWhoseSaveButtonOpensTheOneKeySave() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PresenterActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertNotNull(notification);
        assertNotEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        View view = notification.contentView.apply(app, new FrameLayout(app));
        TextView button = view.findViewById(R.id.tv_btn);
        assertEquals("一键省电", button.getText().toString());

        shadowOf(app).clearNextStartedActivities();
        button.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("NotificTools", opened.getStringExtra("from_source"));
        assertEquals("Savepower", opened.getStringExtra("flag"));

        // Charging at 64 % with 1.5 A: the next rebuild shows the snapshot's time left to charge.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1_500_000);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view = ScanFixtures.notificationView(app);
        assertEquals("预计充满时长", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(TimeFormat.formatDuration(PowerMonitor.Companion.getCurrentSnapshot().chargeCounter),
                ((TextView) view.findViewById(R.id.tv_date)).getText().toString());
    }

    /** Each battery change re-posts the notification without alerting again and keeps the worker to one battery listener. */
    @Test
    public void batteryChangesRepostTheNotificationQuietlyWithOneListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PresenterActivity.class).setup();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Field listeners = PowerMonitor.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        int before = ((List<?>) listeners.get(null)).size();
        for (int level = 41; level <= 43; level++) {
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals("43%", ((TextView) ScanFixtures.notificationView(app).findViewById(R.id.tv_percent)).getText().toString());
        assertEquals(before, ((List<?>) listeners.get(null)).size());
        assertNotEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0).flags & Notification.FLAG_ONLY_ALERT_ONCE);
    }
}
