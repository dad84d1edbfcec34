/*
 * A login step that does all its work in initialize: it reads a phone value from the params bundle
 * and sends it through RequestSender with the fixed argument 12. The listener hears onPrePrepare
 * first, then onPreLogin when the request starts, then onPrepareFinish just before the success or
 * failure report. On success the returned account is persisted before the listener is told.
 */
package app.login.flow;

import android.os.Bundle;
import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.LoginListener;
import app.account.model.AccountRecord;
import app.login.api.LoginCallback;
import app.core.security.util.StringDecoder;

public class AccountLoginActivity extends BaseLoginStep {
    // Decoded at class load; the result is not used.
    static {
        StringDecoder.decode("AwIXGxAcDXEbFBcSOgQ=");
    }

    public AccountLoginActivity(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }

    @Override
    public void initialize(Bundle params, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(stepType);
        }
        // A null bundle ends the step at once with onPrepareFinish, so no request is sent.
        if (params == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String phone = params.getString(StringDecoder.decode("AQ4QEQ=="));
        RequestSender sender = new RequestSender(provider.getContext());
        sender.send(phone, 12, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(stepType);
                }
            }

            @Override
            public void onSuccess(AccountRecord account) {
                account.persist(provider.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(account);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The server's errorCode is dropped, so every failure reaches the listener as
                    // -101 with the server's message.
                    listener.onLoginFailed(-101, errorMessage);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Nothing happens here, because the request is sent from initialize.
     */
    @Override
    public void execute(final LoginListener listener) {
    }
}
