package app.login.api;

import app.remote.ApiException;

/** Turns the server's answer into the result (or its error into ApiException). */
public interface TokenSource<T> {
    T parse(boolean cached, String body) throws ApiException;

    default T transform(boolean cached, String body) throws ApiException {
        return parse(cached, body);
    }
}
