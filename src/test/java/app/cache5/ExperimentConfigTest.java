package app.cache5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.init.core.MainApplication;
import app.prefs.sync.DefaultConfig;
import configserver.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The experiments the config server answers at the app's start are stored, served and read back from the store. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentConfigTest {
    @Test
    public void experimentsAnsweredAtStartAreStoredAndRead() throws Exception {
        ConfigServer server = new ConfigServer("main", Collections.singletonMap("home_title", "Cleaner"))
                .experiment("f7", "l7", "v7", System.currentTimeMillis() + 86_400_000L, "home_title");
        try {
            DefaultConfig.getInstance().setUpdateUrl(server.url());
            ((MainApplication) RuntimeEnvironment.getApplication()).onCreate(); // the app's start, now with an update address
            for (int i = 0; i < 200 && ExperimentCenter.INSTANCE.getExperimentsJson() == null; i++) {
                Thread.sleep(25);
            }
            assertEquals("[{\"fid\":\"f7\",\"lid\":\"l7\",\"vid\":\"v7\"}]", ExperimentCenter.INSTANCE.getExperimentsJson());
            CacheEntry stored = CacheStore.loadExperiments().iterator().next();
            assertEquals("f7", stored.fid);
            assertTrue(stored.keys.contains("home_title"));
            assertEquals("Cleaner", ConfigCache.getString("home_title", "none"));
        } finally {
            server.stop();
        }
    }
}
