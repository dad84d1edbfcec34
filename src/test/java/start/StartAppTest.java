package start;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;

import app.cache5.ConfigCache;
import defPackage.IxdeZoActivity;
import defPackage.ScanFixtures;
import trade.battery.matrices.ixdezo.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start command's stand-in servers, started before the Application is made and fed from the data files in stubs/data. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartAppTest {

    /** The config data file's values reach the app's config store through the fetch that the Application starts with. */
    @Test
    public void configDataFileValuesAreInTheConfigStore() throws Exception {
        StartApp.startServers();
        RuntimeEnvironment.getApplication();
        JSONObject config = new JSONObject(read("stubs/data/config.json"));
        for (int i = 0; i < 200 && "none".equals(ConfigCache.getString("continue_text", "none")); i++) {
            Thread.sleep(25);
        }
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(config.getString(key), ConfigCache.getString(key, "none"));
        }
    }

    /** An install attributed to an ad: the notification's main button opens the paywall, which lists the goods data file's goods. */
    @Test
    public void adInstallsNotificationButtonOpensThePaywallWithTheDataFilesGoods() throws Exception {
        System.setProperty("attribution", "ad");
        try {
            StartApp.startServers();
            Application app = RuntimeEnvironment.getApplication();
            ScanFixtures.startApp();
            // The notification went up at the consent, before the attribution was known; a battery change rebuilds it.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 41).putExtra(BatteryManager.EXTRA_SCALE, 100));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            shadowOf(app).clearNextStartedActivities();
            ScanFixtures.notificationView(app).findViewById(R.id.tv_btn).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(IxdeZoActivity.class.getName(), opened.getComponent().getClassName());

            RecyclerView goods = Robolectric.buildActivity(IxdeZoActivity.class, opened).setup().get().findViewById(R.id.rv_goods);
            JSONArray listed = new JSONArray(read("stubs/data/goods.json")).getJSONObject(0).getJSONArray("goods");
            for (int i = 0; i < 200 && goods.getAdapter().getItemCount() < listed.length(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(listed.length(), goods.getChildCount());
            for (int i = 0; i < listed.length(); i++) {
                assertEquals(listed.getJSONObject(i).getString("goodsName"),
                        ((TextView) goods.getChildAt(i).findViewById(R.id.tv_summary)).getText().toString());
            }
        } finally {
            System.clearProperty("attribution");
        }
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }
}
