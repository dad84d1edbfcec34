package defPackage;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.clean.group.PayStateReceiver;
import app.ixdezo.pay.PayPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Test
    public void myTabRowsOpenTheirPages() {
        Activity main = mainScreen();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        settle();

        assertEquals(AboutActivity.class.getName(), tap(main, R.id.rl_about).getComponent().getClassName());
        assertEquals("https://pages.battery.invalid/terms.html", openedUrl(tap(main, R.id.rl_agreement)));
        assertEquals("https://pages.battery.invalid/privacy.html", openedUrl(tap(main, R.id.rl_privacy)));
        assertEquals("https://pages.battery.invalid/third_party.html", openedUrl(tap(main, R.id.rl_thirdparty)));
        assertEquals("https://pages.battery.invalid/personal_info.html", openedUrl(tap(main, R.id.rl_personalinfo)));
    }

    /** Only test code sets the purchase state to paid: the main screen then shows the paid pages. */
    @Test
    public void paidUserGetsThePaidHomeAndMyPage() {
        PayPrefs.INSTANCE.setVersion(1);
        PayPrefs.INSTANCE.setLastCallTime(System.currentTimeMillis() + 86_400_000L);
        try {
            Activity main = mainScreen();
            assertNotNull(main.findViewById(R.id.tv_battery_num));
            ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
            settle();

            assertTrue(((TextView) main.findViewById(R.id.joinVipForeverDesc)).getText().toString().startsWith("有效期至："));
            assertEquals(6, ((RecyclerView) main.findViewById(R.id.rights_grid)).getAdapter().getItemCount());
            assertEquals(6, ((RecyclerView) main.findViewById(R.id.options_recycler)).getAdapter().getItemCount());
            assertEquals(SettingsActivity.class.getName(), tap(main, R.id.setting).getComponent().getClassName());
        } finally {
            PayPrefs.INSTANCE.clear(); // the prefs store outlives a test
        }
    }

    /** The rights sync's pay-state broadcast makes the main screen's pages again for the new state. */
    @Test
    public void payStateBroadcastSwapsToThePaidPages() {
        Activity main = mainScreen();
        assertNull(main.findViewById(R.id.tv_battery_num));
        PayPrefs.INSTANCE.setVersion(1);
        PayPrefs.INSTANCE.setLastCallTime(System.currentTimeMillis() + 86_400_000L);
        try {
            PayStateReceiver.INSTANCE.send(main, true);
            settle();
            assertNotNull(main.findViewById(R.id.tv_battery_num));
        } finally {
            PayPrefs.INSTANCE.clear();
        }
    }

    private static Activity mainScreen() {
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        settle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(BottomTabConfig.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BottomTabConfig.class, next).setup().get();
    }

    /** Taps the view and starts the page it asked for; returns that request. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(activityClass(next), next).setup();
        return next;
    }

    /** The address that the WebActivity started by this request loads. */
    static String openedUrl(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
