package app.login.flow;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.login.core.step.ErrorCallback;
import app.account.login.core.step.LoginConfig;
import app.account.model.AccountRecord;
import app.account.server.AccountServer;
import app.data.store.sql.LoginSdk;
import app.login.api.LoginCallback;

/**
 * Sends one sign-in request of a login step (phone, SMS code, token or SIM) to the account server
 * named by the login SDK's config, and hands back the account or the server's error.
 */
public final class RequestSender {
    private final Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    /** Step 8: a one-tap token (and the user it is for). */
    public void request(String token, int step, String kind, String userId, LoginCallback<AccountRecord> callback) {
        post(step, callback, "token", token, "kind", kind, "user_id", userId);
    }

    /** Step 8 by phone; sync asks the server to keep the session on the server only. */
    public void requestWithFlag(String phone, boolean sync, int step, String kind, LoginCallback<AccountRecord> callback) {
        post(step, callback, "phone", phone, "sync", String.valueOf(sync), "kind", kind);
    }

    /** Step 7: phone and SMS code. */
    public void requestLogin(String phone, int step, String kind, String smsCode, LoginCallback<AccountRecord> callback) {
        post(step, callback, "phone", phone, "kind", kind, "sms_code", smsCode);
    }

    /** Steps 9 and 12: one value (SIM or phone). */
    public void send(String value, int step, LoginCallback<AccountRecord> callback) {
        post(step, callback, "value", value);
    }

    /** Step 15: a token of another sign-in. */
    public void send(String token, String kind, LoginCallback<AccountRecord> callback) {
        post(15, callback, "token", token, "kind", kind);
    }

    void post(int step, LoginCallback<AccountRecord> callback, String... pairs) {
        LoginSdk.SdkConfig config = LoginSdk.getConfig(context);
        LoginConfig login = config.converter;
        Map<String, String> form = new LinkedHashMap<>();
        form.put("step", String.valueOf(step));
        if (login != null) {
            form.put("app_id", login.getAppId());
            form.put("client_id", login.getPackageName());
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                form.put(pairs[i], pairs[i + 1]);
            }
        }
        callback.onStart();
        callback.onPreLogin();
        String url = (login != null ? login.getAccountUrl() : "") + "login";
        AccountServer.post(url, form, body -> answer(config, body, callback));
    }

    private void answer(LoginSdk.SdkConfig config, String body, LoginCallback<AccountRecord> callback) {
        int code;
        String message;
        AccountRecord record = null;
        try {
            JSONObject json = new JSONObject(body);
            code = json.optInt("error_code", -1);
            message = json.optString("error_msg");
            record = code == 0 ? AccountRecord.fromJson(json.optJSONObject("account")) : null;
        } catch (Exception e) {
            code = -1;
            message = String.valueOf(e.getMessage());
        }
        if (record != null) {
            callback.onSuccess(record);
        } else {
            ErrorCallback listener = config.listener;
            if (listener != null) {
                listener.onFailure(context, code, message);
            }
            callback.onError(code, message);
        }
        callback.onFinish();
    }
}
