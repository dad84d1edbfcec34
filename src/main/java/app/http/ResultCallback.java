/*
 * Hook handed an OkHttpClient.Builder so a caller can adjust its configuration.
 */
package app.http;

import okhttp3.OkHttpClient;
public interface ResultCallback {
    void apply(OkHttpClient.Builder client);
}
