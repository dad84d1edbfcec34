package defPackage;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.limit.FrequencyLimiter;
import app.cache.download.FileDownloadCallback;
import app.cache.ipc.RemotePrefs;
import app.info.model.AppInfo;
import app.install2.InstallReceiver;
import app.update.LaunchActivity;
import okhttp3.OkHttpClient;
import update.server.ApkServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An update offered through the settings reaches the user after consent: notice, prompt, download, installer, caps. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOfferTest {
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anOfferedUpdateIsNoticedPromptedDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        File apk = File.createTempFile("cleaner-2", ".apk");
        Files.write(apk.toPath(), "PK new build".getBytes());
        ApkServer server = ApkServer.start(apk);
        System.setProperty("update.version", "2");
        System.setProperty("update.title", "Cleaner 2.0");
        System.setProperty("update.text", "Faster scans");
        try {
            ScanFixtures.startApp();
            Notification notice = notifications.getNotification(1110);
            assertNotNull(notice);
            View shown = notice.contentView.apply(app, null);
            assertEquals("Cleaner 2.0", text(shown, R.id.app_update_notification_title));
            assertEquals("Faster scans", text(shown, R.id.app_update_notification_content));

            // Tapping the notice opens the prompt; install downloads the APK and starts the installer.
            shadowOf(app).clearNextStartedActivities();
            notice.contentIntent.send();
            Robolectric.buildActivity(LaunchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("Faster scans", text(prompt.getWindow().getDecorView(), R.id.dialog_content));
            prompt.findViewById(R.id.dialog_pos_button).performClick();
            Intent installer = null;
            for (int i = 0; i < 50 && installer == null; i++) {
                Thread.sleep(100);
                ScanFixtures.settle();
                installer = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull(installer);
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            try (InputStream in = app.getContentResolver().openInputStream(installer.getData())) {
                assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes());
            }

            // At most three notices, 24 hours apart: the next offer waits; once the last notice is
            // a day old the offer shows again, but the fourth is refused.
            InstallReceiver sdk = InstallReceiver.getInstance();
            assertFalse(sdk.offer(app));
            AppInfo update = sdk.offered(app);
            for (boolean shows : new boolean[]{true, true, false}) {
                RemotePrefs.putLong(app, FrequencyLimiter.Keys.basePrefix, FrequencyLimiter.Keys.buildLastShowKey(update),
                        System.currentTimeMillis() - Duration.ofHours(25).toMillis());
                assertEquals(shows, sdk.offer(app));
            }

            // The app's own version is no update.
            app.getSystemService(NotificationManager.class).cancelAll();
            System.setProperty("update.version", "1");
            assertFalse(sdk.offer(app));
            assertEquals(0, notifications.size());
        } finally {
            server.stop();
            System.clearProperty("update.version");
            System.clearProperty("update.title");
            System.clearProperty("update.text");
        }
    }

    /** An APK address the server does not know (404): the download gives its connection back to the pool. */
    @Test
    public void theRefusedDownloadReleasesItsConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkServer server = ApkServer.start(File.createTempFile("cleaner-2", ".apk"));
        System.setProperty("update.version", "2");
        System.setProperty("update.apk", server.url().replaceFirst("/[^/]*$", "/missing.apk"));
        try {
            InstallReceiver.getInstance().download(app, InstallReceiver.getInstance().offered(app));
            OkHttpClient client = FileDownloadCallback.getClient();
            for (int i = 0; i < 50 && client.dispatcher().runningCallsCount() > 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(0, client.dispatcher().runningCallsCount());
            assertEquals(client.connectionPool().idleConnectionCount(), client.connectionPool().connectionCount());
        } finally {
            server.stop();
            System.clearProperty("update.version");
        }
    }
}
