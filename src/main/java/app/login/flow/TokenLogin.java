package app.login.flow;

import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.LoginListener;

/** Step 14: signs in with the stored access token. */
public class TokenLogin extends BaseLoginStep {
    public TokenLogin(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }

    @Override
    public void execute(LoginListener listener) {
        StoredAccountLogin.run(contextProvider.getContext(), stepType, listener);
    }
}
