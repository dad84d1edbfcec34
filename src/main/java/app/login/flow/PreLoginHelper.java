package app.login.flow;

import android.os.Bundle;
import android.text.TextUtils;
import app.account.model.AccountRecord;
import app.login.api.LoginCallback;
import app.core.security.util.StringDecoder;
import app.account.login.core.step.ContextProvider;
import app.account.login.core.step.BaseLoginStep;
import app.account.login.core.step.LoginListener;

public class PreLoginHelper extends BaseLoginStep {
    public AccountRecord account;
    public Bundle extras;

    static {
        StringDecoder.decode("");
    }

    public PreLoginHelper(ContextProvider provider, int loginType) {
        super(provider, loginType);
    }
    @Override
    public void init(Bundle extras, LoginListener listener) {
        this.extras = extras;
        super.init(extras, listener);
    }
    @Override
    public void execute(final LoginListener listener) {
        if (listener != null){
            listener.onPrePrepare(loginType);
        }
        if (extras == null){
            if (listener != null){
                listener.onPrepareFinish();
            }
            return;
        }
        String token = extras.getString(StringDecoder.decode("")); 
        String userid = extras.getString(StringDecoder.decode(""));

        if (!TextUtils.isEmpty(token)){
            loginWithToken(token, userid, listener);
            return;
        }

        String phone = extras.getString(StringDecoder.decode(""));
        boolean sync = extras.getBoolean(StringDecoder.decode("")); 
        if (!TextUtils.isEmpty(phone)){
            loginWithTokenAndFlag(phone, sync, listener);
        } else if (listener != null){
            listener.onPrepareFinish();
        }
    }
    public final void loginWithToken(String token, String userId,  final LoginListener listener){
        RequestSender requestSender = new RequestSender(provider.getContext());
        requestSender.request(token, loginType, StringDecoder.decode(""), userId, new LoginCallback<AccountRecord>() {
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
                account = result;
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
    public final void loginWithTokenAndFlag(String token, final boolean flag,  final LoginListener listener){
        RequestSender requestSender = new RequestSender(provider.getContext());
        requestSender.requestWithFlag(token, flag, loginType, StringDecoder.decode(""), new LoginCallback<AccountRecord>() {
            @Override
            public void onFinish() {

            }
            @Override
            public void onPreLogin() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(AccountRecord result) {
                if (flag == false){
                    result.save(provider.getContext(), true);
                }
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
}
