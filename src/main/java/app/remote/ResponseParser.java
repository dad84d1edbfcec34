/*
 * Checks a JSON response envelope before subclass parsing. parse rejects empty or non-JSON text
 * with code -4115, stores the status code and message in public fields, then reports and throws
 * any error code. If the code passes, parseData receives the raw string. The json, errorCode and
 * message fields are overwritten on each call.
 */
package app.remote;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.store.sql.LoginSdk;
import app.login.api.TokenSource;
import app.core.security.util.StringDecoder;

public abstract class ResponseParser<T> implements TokenSource<T> {

    public int errorCode;
    public String message;
    public JSONObject json;
    public Context context;

    public ResponseParser(Context context) {
        // Only the application context is kept, whatever Context is passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public T parse(boolean success, String responseString) throws ApiException {
        if (responseString == null || responseString.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode("EAQHAQkGWTYAQRgQMwE="));
        }

        try {
            json = new JSONObject(responseString);
            // -4112 stands for a response without a status code and is treated like success
            errorCode = json.optInt(StringDecoder.decode("BxMGGxctGjAXBA=="), -4112);
            message = json.optString(StringDecoder.decode("BxMGGxctFCwU"));

            // Example: a code of 0, or an absent code giving -4112, falls through to parseData; a
            // code of 7 goes to the registered callback, if any, and is then thrown.
            if (errorCode != 0 && errorCode != -4112) {
                if (LoginSdk.getCallback() != null) {
                    LoginSdk.getCallback().reportError(context, errorCode, message);
                }
                throw new ApiException(errorCode, message);
            }
        } catch (JSONException e) {
            // Malformed JSON gets the same -4115 code as an empty body, but with an empty message.
            throw new ApiException(-4115, "");
        }
        return parseData(responseString);
    }

    /**
     * Parse data from JSON response.
     */
    public abstract T parseData(String responseString) throws ApiException;
}
