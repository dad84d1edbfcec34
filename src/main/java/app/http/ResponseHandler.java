/*
 * Callback pair taking a typed Response on success or an Exception on failure.
 */
package app.http;

public interface ResponseHandler<T> {
    void onSuccess(Response<T> result);

    void onError(Exception t);
}
