/*
 * Contract for turning an OkHttp response into an app Response, bound to a request.
 */
package app.net.parse;

import app.http.Response;

public interface Parser<T> {
    void setParser(app.net.cipher.ApiRequest parser);

    Response<T> parseResponse(okhttp3.Response networkResponse);
}
