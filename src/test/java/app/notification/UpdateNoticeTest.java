package app.notification;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.nox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.cache.download.DownloadInfo;
import app.info.model.AppInfo;
import app.install2.IconRequest;
import app.rate.dialog.UpdateDialogs;
import app.zenrolor.core.AdEventInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app-update notice and prompt: an update record from the update SDK becomes the "nox" notification or dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateNoticeTest {
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The record the SDK hands over: package, title and text of the update. */
    private static AppInfo update() {
        AdEventInfo event = new AdEventInfo();
        event.name = "com.example.game";
        event.contentType = "Game 2.0 is out";
        event.subtitle = "Faster start and fewer crashes";
        return new AppInfo(new DownloadInfo(event), null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void updateRecordIsShownAsNotification() {
        AppInfo info = update();
        assertEquals("com.example.game", info.userId);

        assertTrue(NotificationHelper.show(app, new IconRequest(7L, "push", info)));

        Notification n = notifications.getNotification(1110);
        assertNotNull(n);
        assertEquals("nox", n.getChannelId());
        View shown = n.contentView.apply(app, null);
        assertEquals("Game 2.0 is out", text(shown, R.id.app_update_notification_title));
        assertEquals("Faster start and fewer crashes", text(shown, R.id.app_update_notification_content));
        assertNull(n.bigContentView);
    }

    @Test
    public void largeImageGivesExpandedNotification() {
        IconRequest request = new IconRequest(8L, "push", update());
        request.largeImage = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);

        assertTrue(NotificationHelper.show(app, request));

        Notification n = notifications.getNotification(1110);
        View big = n.bigContentView.apply(app, null);
        assertEquals("Game 2.0 is out", text(big, R.id.app_update_notification_title));
    }

    @Test
    public void nothingShownWhenNotificationsAreOff() {
        notifications.setNotificationsEnabled(false);

        assertFalse(NotificationHelper.show(app, new IconRequest(9L, "push", update())));
        assertEquals(0, notifications.size());
    }

    @Test
    public void updatePromptInstallsOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] installed = {false};

        Dialog dialog = UpdateDialogs.showDialog(activity, update(), "push",
                context -> installed[0] = true, context -> true);

        assertTrue(dialog.isShowing());
        assertEquals("Faster start and fewer crashes", text(dialog.getWindow().getDecorView(), R.id.dialog_content));
        dialog.findViewById(R.id.dialog_pos_button).performClick();
        assertTrue(installed[0]);
        assertFalse(dialog.isShowing());
    }
}
