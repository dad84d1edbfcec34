package app.notification;

import android.app.Application;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.cache.download.DownloadInfo;
import app.info.model.AppInfo;
import app.install2.IconRequest;
import app.zenrolor.core.AdEventInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update notice's other branches (defPackage/UpdateOfferTest shows the plain notice and the prompt from
 * the app's start): a large image gives the expanded notice; with notifications off nothing shows.
 */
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
}
