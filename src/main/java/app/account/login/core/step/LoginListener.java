package app.account.login.core.step;

import app.account.model.AccountRecord;

/**
 * Listener interface for login flow callbacks: lifecycle events of a login step
 * and success/failure results.
 */
public interface LoginListener {

    /**
     * Called when login completes successfully.
     *
     * @param accountRecord Account information on success.
     */
    void onLoginSuccess(AccountRecord accountRecord);

    /**
     * Called when login fails.
     *
     * @param errorCode Numeric error code.
     * @param errorDescription Error description.
     */
    void onLoginFailed(int errorCode, String errorDescription);

    /**
     * Called before the step begins preparing.
     *
     * @param stepType Step identifier.
     */
    void onPrePrepare(int stepType);

    /**
     * Called when preparation finishes.
     */
    void onPrepareFinish();

    /**
     * Called just before invoking the login request.
     *
     * @param stepType Step identifier.
     */
    void onPreLogin(int stepType);
}
