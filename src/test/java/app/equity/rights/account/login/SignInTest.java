package app.equity.rights.account.login;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import analytics.stub.SentEvents;
import app.account.login.core.step.ContextHolder;
import app.account.login.core.step.LoginStep;
import app.account.model.AccountRecord;
import app.account.sync.AccountRepository;
import app.ixdezo.pay.PayPrefs;
import app.init.core.OnceRunner;
import app.splash.base.PrivacyService;
import defPackage.IxdeZoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in runs up to its stand-ins (one-tap service, account server), is refused, and the app stays signed out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Application app;

    @Before
    public void agree() {
        app = RuntimeEnvironment.getApplication();
        OnceRunner.ran.set(false); // consent callbacks run once per process
        PrivacyService.PROVIDER.get().agree(app);
    }

    private static boolean tracked(String origin) {
        return SentEvents.all().stream().anyMatch(e -> origin.equals(e.get("origin")));
    }

    @Test
    public void paywallOffersOneTapSignInWhichIsRefused() {
        Robolectric.buildActivity(IxdeZoActivity.class, new Intent(app, IxdeZoActivity.class)).setup();
        assertTrue(tracked("initialization_failed"));
        assertNull(AccountRepository.queryFirst(app));
        assertFalse(PayPrefs.INSTANCE.isPaid());
    }

    @Test
    public void signInCheckReachesTheAccountServerAndIsRefused() {
        List<Boolean> answers = new ArrayList<>();
        Call.INSTANCE.checkLogin(app, ok -> { answers.add(ok); return kotlin.Unit.INSTANCE; });
        assertEquals("[false]", answers.toString());
        assertNull(AccountRepository.queryFirst(app));
    }

    @Test
    public void aStoredAccountCountsAsSignedInAndStepsOutsideTheConfigAreRefused() throws Exception {
        AccountRecord record = new AccountRecord();
        record.accountKey = "u1";
        record.save(app, true);
        List<Boolean> answers = new ArrayList<>();
        Call.INSTANCE.checkLogin(app, ok -> { answers.add(ok); return kotlin.Unit.INSTANCE; });
        assertEquals("[true]", answers.toString());
        try {
            LoginStep.Factory.createStep(new ContextHolder(app), 3);
            throw new AssertionError("step 3 is not in the app's login config");
        } catch (app.account.error.CodedAccountException expected) {
            assertEquals(3, expected.code);
        }
    }
}
