package defPackage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bradafen.fjsjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.init.core.MainApplication;
import app.init.core.OnceRunner;
import app.splash.base.PrivacyService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PresenterActivityTest {

    @Test
    public void acceptingConsentLeadsToTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        PresenterActivity activity = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.cz).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(activity));
        assertTrue(OnceRunner.ran.get());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomTabConfig.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningConsentTwiceClosesTheApp() {
        PresenterActivity activity = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();

        consent.findViewById(R.id.y5).performClick();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.y5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentLinksOpenThePolicyPages() {
        PresenterActivity activity = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertLinksOpenThePages(activity, consent);

        consent.findViewById(R.id.y5).performClick();
        assertLinksOpenThePages(activity, consent);
    }

    /** The consent text's first link opens the privacy policy, its second the user agreement. */
    private static void assertLinksOpenThePages(PresenterActivity activity, Dialog consent) {
        TextView content = consent.findViewById(R.id.y2);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("https://pages.battery.invalid/privacy.html", MyTabTest.openedUrl(shadowOf(activity).getNextStartedActivity()));
        links[1].onClick(content);
        assertEquals("https://pages.battery.invalid/terms.html", MyTabTest.openedUrl(shadowOf(activity).getNextStartedActivity()));
    }
}
