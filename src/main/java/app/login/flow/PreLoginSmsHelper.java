package app.login.flow;

import android.os.Bundle;
import app.account.model.AccountRecord;
import app.login.api.LoginCallback;
import app.core.security.util.StringDecoder;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.LoginListener;

public class PreLoginSmsHelper extends BaseLoginStep {

    static {
        StringDecoder.decode("");
    }

    public PreLoginSmsHelper(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }

    @Override
    public void init(Bundle extras, final LoginListener listener) {
        
        if (listener != null){
            listener.onPrePrepare(loginType);
        }
        
        if (extras == null){
            if (listener != null){
                listener.onPrepareFinish();
            }
            return;
        }

        String sim = extras.getString(StringDecoder.decode(""));
        RequestSender requestSender = new RequestSender(provider.getContext());
        requestSender.send(sim, 9, new LoginCallback<AccountRecord>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onPreLogin() {

                if (listener != null){
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(AccountRecord result) {
                result.save(provider.getContext(), true);
                if (listener != null){
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(result);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (listener != null){
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, msg);
                }
            }
        });


    }

    @Override
    public void execute(LoginListener listener) {

    }
}
