package app.login.flow;

import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.LoginListener;

/** Step 3: signs in with the stored session's token. */
public class SessionLogin extends BaseLoginStep {
    public SessionLogin(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }

    @Override
    public void execute(LoginListener listener) {
        StoredAccountLogin.run(contextProvider.getContext(), stepType, listener);
    }
}
