package app.cache.task;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.cache.task.base.CacheTask;
import app.cache.task.refresh.RefreshTask;
import app.cache5.RefreshTrigger;
import app.cache5.ConfigCache;
import app.prefs.sync.DefaultConfig;
import configserver.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start-up refresh fetches the config from the server the update URL names, stores it and serves it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigRefreshTest {
    @Test
    public void configFetchedAtStartIsStoredAndServed() throws Exception {
        ConfigServer server = new ConfigServer("main", Collections.singletonMap("splash_text", "From the server"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            DefaultConfig.getInstance().setUpdateUrl(server.url());
            assertEquals("none", ConfigCache.getString("splash_text", "none"));
            new RefreshTask(app).start(new CacheTask.Request(RefreshTrigger.INIT));
            for (int i = 0; i < 200 && "none".equals(ConfigCache.getString("splash_text", "none")); i++) {
                Thread.sleep(25);
            }
            assertEquals("From the server", ConfigCache.getString("splash_text", "none"));
            assertTrue(server.requests.size() >= 1);
        } finally {
            server.stop();
        }
    }
}
