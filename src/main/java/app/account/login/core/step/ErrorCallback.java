package app.account.login.core.step;

import android.content.Context;

/**
 * Callback interface invoked when an error occurs.
 */
public interface ErrorCallback {
    /**
     * Invoked when an error occurs.
     *
     * @param context Context used to handle the error.
     * @param errorCode Numeric error code.
     * @param errorDescription Error description.
     */
    void onFailure(Context context, int errorCode, String errorDescription);
}
