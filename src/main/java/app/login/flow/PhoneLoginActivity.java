/*
 * A login step that works in two phases: initialize keeps the bundle in extras, and execute later
 * sends the phone and SMS code from it through RequestSender.requestLogin, passing stepType. If
 * execute runs before initialize, or with a null bundle, it sends onPrePrepare and onPrepareFinish
 * and stops. On success the account is kept in record, and it is persisted only when LoginSdk
 * reports itself enabled.
 */
package app.login.flow;

import android.os.Bundle;
import app.data.store.sql.LoginSdk;
import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.LoginListener;
import app.account.model.AccountRecord;
import app.login.api.LoginCallback;
import app.core.security.util.StringDecoder;

public class PhoneLoginActivity extends BaseLoginStep {
    /**
     * Written only by initialize and read by execute, so initialize must run first.
     */
    public Bundle extras;
    /**
     * Stays null until a login succeeds, and then holds the latest account.
     */
    public AccountRecord record;

    // Decoded at class load; the result is not used.
    static {
        StringDecoder.decode("AwIXGxAcDXEWDBcMMw==");
    }

    public PhoneLoginActivity(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }

    @Override
    public void initialize(Bundle params, final LoginListener listener) {
        this.extras = params;
        // The base initialize still runs after the bundle is stored, so its behaviour is kept.
        super.initialize(params, listener);
    }

    @Override
    public void execute(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(stepType);
        }
        if (extras == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String phone = extras.getString(StringDecoder.decode("FxIRBjocGDIW"));
        String smsCode = extras.getString(StringDecoder.decode("EgAHBxIdCzs="));
        RequestSender sender = new RequestSender(provider.getContext());
        sender.requestLogin(phone, stepType, StringDecoder.decode("Uw=="), smsCode, new LoginCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(stepType);
                }
            }

            @Override
            public void onSuccess(AccountRecord account) {
                record = account;
                if (LoginSdk.getInstance().isEnabled()) {
                    account.persist(provider.getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(account);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (listener != null) {
                    // Only stepType 7 with error 40004 skips onPrepareFinish. For example,
                    // stepType 7 with error 500 still sends onPrepareFinish and then the failure,
                    // so a listener must not count on onPrepareFinish before every failure.
                    if (stepType == 7 && errorCode == 40004) {
                        listener.onLoginFailed(errorCode, errorMessage);
                    } else {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(errorCode, errorMessage);
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
