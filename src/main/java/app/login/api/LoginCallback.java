package app.login.api;

/** Answer to one account-server request: start, then success or error, then finish. */
public interface LoginCallback<T> {
    default void onStart() {
    }

    default void onPreLogin() {
    }

    void onSuccess(T result);

    void onError(int errorCode, String message);

    default void onFinish() {
    }
}
