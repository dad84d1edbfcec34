package app.net.cipher;

import android.content.Context;

import java.io.IOException;

import app.http.AsyncHttpCall;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request of an AsyncHttpCall (the call names it ArchiveStep): where it goes, its headers and
 * body. It sits on the call's client as a network interceptor, so execute sees the live connection.
 */
public abstract class ApiRequest implements Interceptor {
    public AsyncHttpCall<?> call;

    public void attach(AsyncHttpCall<?> call) {
        this.call = call;
    }

    public abstract String getName();

    public abstract HttpUrl getUrl();

    /** Made ready before each attempt. */
    public void prepare() throws Exception {
    }

    /** Added to the user agent when not null. */
    public String getHeaderSuffix() {
        return null;
    }

    public void applyHeaders(Request.Builder request) {
    }

    public void beforeBuild() {
    }

    public abstract void applyBody(Context context, Request.Builder request) throws Exception;

    public void afterBuild() {
    }

    public Response execute(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return execute(chain);
    }
}
