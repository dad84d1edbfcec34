package app.security.status;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.init.core.OnceRunner;
import app.splash.base.PrivacyService;
import sdk.device.status.StatusCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After consent the device check runs on the app and gives its verdict; a positive verdict is final. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {
    @Test
    public void checkGivesACleanVerdictOnThisDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnceRunner.ran.set(false); // consent callbacks run once per process
        PrivacyService.PROVIDER.get().agree(app);
        SharedPreferences prefs = app.getSharedPreferences("dmsv_sp", 0);
        for (int i = 0; i < 200 && !prefs.contains("us"); i++) {
            shadowOf(Looper.getMainLooper()).idle(); // the probes run off the main thread
            Thread.sleep(25);
        }
        assertFalse(prefs.getBoolean("us", true));
        assertEquals(1, prefs.getInt("key_device_status_check_num", 0));
        List<Boolean> heard = new ArrayList<>();
        StatusCenter.addListener(heard::add);
        assertEquals("[false]", heard.toString());
    }

    @Test
    public void aPositiveVerdictIsKeptAndReachesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        StatusDispatcher dispatcher = new StatusDispatcher();
        List<Boolean> heard = new ArrayList<>();
        dispatcher.callbacks.add(heard::add);
        List<String> blocked = new ArrayList<>();
        dispatcher.dispatch(app, true, () -> blocked.add("blocked"));
        dispatcher.dispatch(app, false, () -> blocked.add("again"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true]", heard.toString());
        assertEquals("[blocked]", blocked.toString());
        assertTrue(app.getSharedPreferences("dmsv_sp", 0).getBoolean("us", false));
    }
}
