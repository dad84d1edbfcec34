package monitor.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sits on every AsyncHttpCall client; counts the requests that pass (and, when told, those that fail). */
public final class MonitorInterceptor implements Interceptor {
    public static volatile int requests;
    public static volatile int failures;
    public final boolean countFailures;

    public MonitorInterceptor(boolean countFailures) {
        this.countFailures = countFailures;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        requests++;
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            if (countFailures) failures++;
            throw e;
        }
    }
}
