package app.init.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.splash.base.DialogHelper;
import app.splash.base.PrivacyService;
import app.ui.progress.LifecycleObserver;
import app.ui.progress.ProgressActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startRegistersTheSplashServicesAndWaitsForConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(ProgressActivity.FACTORY, LifecycleObserver.Factory.Companion.INSTANCE.get());
        assertTrue(DialogHelper.DialogHelperFactory.INSTANCE.get() != null);
        assertFalse(PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(app));
        OnceRunner.ran.set(false);

        PrivacyService.PROVIDER.get().agree(app);

        assertTrue(PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(app));
        assertTrue(OnceRunner.ran.get());
    }
}
