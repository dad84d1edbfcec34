package app.ads.limit;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.info.model.AppInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ad caps on the running app: a shown ad waits out its interval, and the count cap holds. */
@RunWith(RobolectricTestRunner.class)
public class AdCapTest {
    private static AppInfo ad(String pkg, String activity) {
        return new AppInfo(pkg, "u1", 1, pkg, 0, "Ad", "", 30, "", "", "", "", "", "", activity,
                "", "", "", "", "", 0L, null);
    }

    @Test
    public void aShownAdWaitsAndTheCountIsCapped() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo ad = ad("com.ad.one", "");
        assertTrue(FrequencyLimiter.shouldShow(app, ad));
        FrequencyLimiter.recordLastShowTime(app, ad);
        FrequencyLimiter.incrementShowCount(app, ad);
        assertFalse(FrequencyLimiter.shouldShow(app, ad));

        AppInfo other = ad("com.ad.two", "");
        for (int i = 0; i < 3; i++) {
            FrequencyLimiter.incrementShowCount(app, other);
        }
        assertFalse(FrequencyLimiter.shouldShow(app, other));
    }

    @Test
    public void fullScreenAdsKeepTheirOwnInterval() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo full = ad("com.ad.one", AppInfo.SANDBOX_PREFIX + "Main");
        AppInfo plain = ad("com.ad.one", "");
        FrequencyLimiter.recordLastShowTime(app, plain);
        assertTrue(full.isFullScreenAd());
        assertTrue(FrequencyLimiter.shouldShow(app, full));
        FrequencyLimiter.recordLastShowTime(app, full);
        assertFalse(FrequencyLimiter.shouldShow(app, full));
    }
}
