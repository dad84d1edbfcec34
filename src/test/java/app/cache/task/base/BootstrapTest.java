package app.cache.task.base;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.cache5.ConfigCache;
import app.config.remote.RemoteConfig;
import app.prefs.sync.DefaultConfig;
import configserver.ConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A config push reaches the bootstrap the app started, whose job loop fetches the config and serves it. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {
    @Test
    public void aConfigPushFetchesTheConfig() throws Exception {
        ConfigServer server = new ConfigServer("main", Collections.singletonMap("splash_text", "Pushed"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            DefaultConfig.getInstance().setUpdateUrl(server.url());
            for (int i = 0; i < 200 && !AppContext.getReady().get(); i++) {
                Thread.sleep(25); // the bootstrap starts its receivers on its own thread
            }
            app.sendBroadcast(new Intent(RemoteConfig.ACTION).setPackage(app.getPackageName()));
            for (int i = 0; i < 200 && "none".equals(ConfigCache.getString("splash_text", "none")); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals("Pushed", ConfigCache.getString("splash_text", "none"));
            assertTrue(server.requests.size() >= 1);
        } finally {
            server.stop();
        }
    }
}
