package app.codec.stream;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import u92bu93cu93e.u92cu942u93e_2;
import u92bu93cu93e.u92eu92cu942u932u942_2;
import u92bu93cu93e.u932u91fu93e_2;
import u92bu93cu93e.u932u932u932u91cu932_2;
import app.zenrolor.core.AdHelper;

public class EventTracker {

    public static u932u91fu93e_2 httpClient = null;
    public static u92eu92cu942u932u942_2 dispatcher = null;


    public static u932u91fu93e_2 getHttpClient() {
        if (httpClient == null) {
            u932u91fu93e_2.u92cu93cu91cu93c builder = new u932u91fu93e_2.u92cu93cu91cu93c();
            builder.मा(getDispatcher());

            // Only this timeout follows getTimeoutSeconds; the other two are fixed at 20 seconds.
            builder.रब़ाोम(getTimeoutSeconds(), TimeUnit.SECONDS);
            builder.मूलाा(20, TimeUnit.SECONDS);
            builder.बर(20, TimeUnit.SECONDS);
            builder.रटबबब(true);
            builder.बइबब़टफ(true);
            httpClient = builder.फइटबबइम();
        }
        return httpClient;
    }

    public static u92eu92cu942u932u942_2 getDispatcher() {
        if (dispatcher == null) {
            // No core threads, at most 3, and idle ones end after 10 seconds; the SynchronousQueue
            // holds no backlog, so each task is handed straight to a thread.
            dispatcher = new u92eu92cu942u932u942_2(new ThreadPoolExecutor(0, 3, 10, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    u92bu93cu93e.u932u94bu91f.u932u93cu92cu91f_2.बो़मरू("okHttp disk", false)));
        }
        // Reapplied on every call, also when the dispatcher already exists.
        dispatcher.इाइमलल़ब(3);
        dispatcher.बजज(3);
        return dispatcher;
    }

    public static u932u932u932u91cu932_2 executeRequest(u932u91fu93e_2 client, u92cu942u93e_2 request) throws Exception {
        return client.ब़ज़(request).execute();
    }

    // configured timeout; values below 10 fall back to 15
    public static int getTimeoutSeconds() {
        int seconds = AdHelper.getInt("DwrJ4s", 15);
        // For example, a stored 9 becomes 15, while 10 and 60 stay as they are.
        if (seconds < 10) {
            seconds = 15;
        }
        return seconds;
    }

    public static boolean isNetworkAvailable(Context context) {

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which is reported as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public static boolean isGzipEncoded(u932u932u932u91cu932_2 response) {
        String contentEncoding = response.मबूलू("Content-Encoding");
        // Case-insensitive exact match: "GZIP" counts, but a missing header or a list such as
        // "gzip, br" does not.
        if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
            return true;
        }
        return false;
    }

}
