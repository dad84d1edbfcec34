package app.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JPushInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.init.core.OnceRunner;
import app.splash.base.PrivacyService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message handed to the bridge shows its notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static JCustomMessage message(String json) {
        JCustomMessage m = new JCustomMessage();
        m.message = json;
        return m;
    }

    @Test
    public void customMessageShowsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        OnceRunner.ran.set(false); // consent callbacks run once per process
        PrivacyService.PROVIDER.get().agree(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        JPushInit.getInstance().callback.onCustomMessageArrived(app, message("{\"key\":\"k1\",\"title\":\"Battery\","
                + "\"notify\":{\"id\":7,\"type\":2,\"title\":\"Battery low\",\"text\":\"Save 20% now\"}}"));
        Notification shown = shadowOf(nm).getNotification(7);
        assertEquals("Battery low", shadowOf(shown).getContentTitle().toString());
        assertEquals("Save 20% now", shadowOf(shown).getContentText().toString());

        // Type 3 means nothing to show; a message that is not JSON is dropped.
        JPushInit.getInstance().callback.onCustomMessageArrived(app, message("{\"notify\":{\"id\":8,\"type\":3}}"));
        JPushInit.getInstance().callback.onCustomMessageArrived(app, message("not json"));
        assertNull(shadowOf(nm).getNotification(8));
    }
}
