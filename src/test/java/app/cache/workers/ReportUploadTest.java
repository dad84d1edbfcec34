package app.cache.workers;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import analytics.stub.ReportServer;
import analytics.stub.SentEvents;
import app.cache.io.util.EventDispatcher;
import app.monitor.StatsTracker;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An analytics event the app records is batched and posted to the report server's endpoint for its kind. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {
    @Test
    public void aRecordedEventReachesTheReportServer() throws Exception {
        ReportServer server = new ReportServer();
        try {
            Application ap = RuntimeEnvironment.getApplication();
            // The connectivity service's name is one of the lost encoded strings (decode("")): it is served under that name.
            ShadowContextImpl context = Shadow.extract(ap.getBaseContext());
            context.setSystemService("", ap.getSystemService(Context.CONNECTIVITY_SERVICE));
            StatsTracker.serverUrl = server.url(); // the tracker itself was started by the app's start
            Bundle params = new Bundle();
            params.putString("page", "home");
            params.putInt("count", 3);
            EventDispatcher.dispatch("open_page", 7, 1, "ui", "home", params, 1234L, false, false, 0);
            for (int i = 0; i < 200 && server.requests.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the uploader waits 500 ms before it sends
                Thread.sleep(25);
            }
            assertFalse(server.requests.isEmpty());
            String[] request = server.requests.get(0);
            assertTrue(request[0].endsWith(StatsTracker.getInstance().getUploader().getEndpoint()));
            JSONObject body = new JSONObject(request[1]);
            assertEquals(ap.getPackageName(), body.getString("app"));
            assertEquals(StatsTracker.getInstance().getConfig().getVersionCode(), body.getInt("version"));
            JSONObject item = body.getJSONArray("items").getJSONObject(0);
            assertEquals("open_page", item.getString("name"));
            assertEquals(1234L, item.getLong("time"));
            assertEquals("home", item.getJSONObject("params").getString("page"));
            assertEquals("3", item.getJSONObject("params").getString("count"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSecondScreenTheSameDaySendsNoSecondLaunchEvent() {
        Robolectric.buildActivity(defPackage.AboutActivity.class).setup();
        Robolectric.buildActivity(defPackage.AboutUsActivity.class).setup();
        int launches = 0;
        for (Map<String, Object> event : SentEvents.all()) {
            if (Integer.valueOf(84019829).equals(event.get("what"))) launches++;
        }
        assertEquals(1, launches);
    }
}
