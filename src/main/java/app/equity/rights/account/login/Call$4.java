/*
 * Reports the outcome of the token login step that checkAccountToken runs. Success clears PayPrefs
 * and then tracks login_success. Failure tracks login_failed and ignores the code and message.
 * Pre-login only logs its code under the AccountManager tag. A null account or message argument
 * makes the Kotlin not-null checks throw before anything else runs.
 */
package app.equity.rights.account.login;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.ixdezo.pay.PayPrefs;

import app.account.login.core.step.LoginListener;
import app.account.model.AccountRecord;

public final class Call$4
        implements LoginListener {
    @Override
    public void onPreLogin(int i) {
        Log.d("AccountManager", Intrinsics.stringPlus("JVerificationInterface oneStepLogin onPreLogin: ", i));
    }

    @Override
    public void onPrePrepare(int i) {
    }

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onLoginSuccess(AccountRecord account) {
        Intrinsics.checkNotNullParameter(account, "account");
        PayPrefs.INSTANCE.clear();
        app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
        obj.setOrigin("login_success");
        obj.setHeadline("jpushlogin");
        obj.getInstance().run();
    }

    @Override
    public void onLoginFailed(int i, String s) {
        Intrinsics.checkNotNullParameter(s, "s");

        app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
        obj.setOrigin("login_failed");
        obj.setHeadline("jpushlogin");
        obj.getInstance().run();
    }
}
