package app.login.flow;

import android.content.Context;

import app.account.login.core.step.LoginListener;
import app.account.model.AccountRecord;
import app.account.sync.AccountRepository;
import app.login.api.LoginCallback;

/** The steps that sign in again with what is stored (3, 11, 14): the stored account's token goes to the server. */
final class StoredAccountLogin {
    static void run(Context context, int step, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(step);
        }
        AccountRecord stored = AccountRepository.queryFirst(context);
        new RequestSender(context).request(stored == null ? null : stored.accessToken, step, "refresh",
                stored == null ? null : stored.accountKey, new LoginCallback<AccountRecord>() {
                    @Override
                    public void onPreLogin() {
                        if (listener != null) {
                            listener.onPreLogin(step);
                        }
                    }

                    @Override
                    public void onSuccess(AccountRecord result) {
                        result.save(context, true);
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(result);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginFailed(errorCode, message);
                        }
                    }
                });
    }
}
