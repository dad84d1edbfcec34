package app.account.login.core.step;

import android.os.Bundle;

/**
 * Callback interface that delivers a result code and an optional data Bundle.
 */
public interface StepCallback {
    /**
     * Invoked with a result.
     *
     * @param resultCode Result status code.
     * @param resultData Result data.
     */
    void onResult(int resultCode, Bundle resultData);
}
