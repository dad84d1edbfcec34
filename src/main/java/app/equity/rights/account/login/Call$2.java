/*
 * Adapts the account SDK's login listener to an optional Boolean callback, and checkLogin passes
 * it to login step 11. On success it first runs LoginNotifier and then invokes the callback with
 * true. On failure it invokes the callback with false and ignores the code and message. Pre-login
 * and prepare events do nothing, and a null callback is allowed.
 */
package app.equity.rights.account.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.account.login.core.step.LoginListener;
import app.account.model.AccountRecord;

public final class Call$2
        implements LoginListener {
    public final Function1<? super Boolean, Unit> callback;

    @Override
    public void onLoginFailed(int i, String s) {
        Function1<? super Boolean, Unit> wrapper = callback;
        Boolean result = Boolean.FALSE;
        if (wrapper != null) {
            wrapper.invoke(result);
        }
    }

    @Override
    public void onLoginSuccess(AccountRecord account) {
        LoginNotifier.getInstance().run();

        Function1<? super Boolean, Unit> wrapper = callback;
        Boolean result = Boolean.TRUE;
        if (wrapper != null) {
            wrapper.invoke(result);
        }
    }

    @Override
    public void onPreLogin(int i) {
    }

    @Override
    public void onPrePrepare(int i) {
    }

    @Override
    public void onPrepareFinish() {
    }

    public Call$2(Function1<? super Boolean, Unit> wrapper) {
        callback = wrapper;
    }
}
