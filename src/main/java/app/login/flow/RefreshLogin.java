package app.login.flow;

import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.LoginListener;

/** Step 11: renews the sign-in of the stored account (or of this device when none is stored). */
public class RefreshLogin extends BaseLoginStep {
    public RefreshLogin(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }

    @Override
    public void execute(LoginListener listener) {
        StoredAccountLogin.run(contextProvider.getContext(), stepType, listener);
    }
}
