/*
 * Provides one lazily built, shared OkHttp client with a small thread pool and a configurable
 * connect timeout, plus helpers to run a call synchronously, check connectivity and detect gzip
 * responses. getHttpClient builds the client on first use from getDispatcher and
 * getTimeoutSeconds, caches it in a static field, and returns that instance afterwards.
 */
package app.codec.stream;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import app.zenrolor.core.AdHelper;

public class EventTracker {

    public static OkHttpClient httpClient = null;
    public static Dispatcher dispatcher = null;


    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.dispatcher(getDispatcher());

            // The timeout is read only when the client is built, so a later change to the stored
            // setting does not affect the cached client.
            builder.connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            builder.followRedirects(true);
            httpClient = builder.build();
        }
        return httpClient;
    }

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // Up to three threads, idle ones ending after 10 seconds; the SynchronousQueue hands
            // each task directly to a thread instead of queueing it.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 3, 10, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    okhttp3.internal.Util.threadFactory("okHttp disk", false)));
        }
        // These limits are set on every call, even for an existing dispatcher, so they return to
        // three after any outside change.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static Response executeRequest(OkHttpClient client, Request request) throws Exception {
        // Blocks the calling thread until the response arrives; the caller is responsible for
        // closing the returned Response.
        return client.newCall(request).execute();
    }

    // configured timeout; values below 10 fall back to 15
    public static int getTimeoutSeconds() {
        // For example a stored 5 gives 15, a stored 12 stays 12, and a missing key yields the
        // default 15.
        int seconds = AdHelper.INSTANCE.getInt("DwrJ4s", 15);
        if (seconds < 10) {
            seconds = 15;
        }
        return seconds;
    }

    public static boolean isNetworkAvailable(Context context) {

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network yields false, as does one reported as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public static boolean isGzipEncoded(Response response) {
        String contentEncoding = response.header("Content-Encoding");
        // Only a header that is exactly gzip, ignoring case, counts; a list such as "gzip, br"
        // returns false.
        if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
            return true;
        }
        return false;
    }

}
