package defPackage;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.chaos.engine.js.ScriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.sdk.battery.VipService;
import iap.server.PurchaseServer;
import trade.battery.matrices.ixdezo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay guide the app's VIP service opens, and the refund page; the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayGuideTest {

    @Test
    public void payGuideShowsThePhoneCheckFirstThenThePaywall() {
        // Nothing in the app calls openPayGuide yet; the VIP service the application registers is asked directly.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        VipService vip = VipService.INSTANCE.get();
        shadowOf(main).clearNextStartedActivities();
        vip.openPayGuide(main, 3);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(OptimizeGuideActivity.class.getName(), guide.getComponent().getClassName());

        // The phone check counts down six seconds, then hands over to the paywall.
        OptimizeGuideActivity check = Robolectric.buildActivity(OptimizeGuideActivity.class, guide).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent paywall = shadowOf(check).getNextStartedActivity();
        assertEquals(IxdeZoActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals(3, paywall.getIntExtra("form_source", 0));
        assertTrue(check.isFinishing());

        // Later calls open the paywall directly, for a result.
        vip.openPayGuide(main, 3);
        assertEquals(IxdeZoActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(vip.isPaidUser());
    }

    @Test
    public void refundPageLoadsFromTheServerAnswersThePageBridgeAndClosesOnBack() throws Exception {
        PurchaseServer server = PurchaseServer.start();
        try {
            RefundActivity page = Robolectric.buildActivity(RefundActivity.class).setup().get();
            WebView web = page.findViewById(R.id.webview);
            assertEquals(server.baseUrl(), shadowOf(web).getLastLoadedUrl());

            // The page's "Alex" plugin calls reach the activity: copying an order id.
            ScriptBridge bridge = (ScriptBridge) shadowOf(web).getJavascriptInterface("_nativeWindow");
            bridge.exec("Alex", "copywrite", "1", "{\"params\":{\"orderId\":\"o-42\"}}");
            shadowOf(Looper.getMainLooper()).idle();
            ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("o-42", clip.getPrimaryClip().getItemAt(0).getText().toString());

            // The page is at its root path, so the back key closes it.
            page.onBackPressed();
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }
}
