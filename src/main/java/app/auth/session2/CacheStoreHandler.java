package app.auth.session2;

import android.content.Context;

import java.util.Map;

import net.HttpService;
import net.HttpResponse;

import app.data.store.sql.util.ParamSigner;
import app.login.api.Converter;

public class CacheStoreHandler implements Converter<HttpService, HttpResponse> {

    public CacheStoreHandler(Context context) {
        context.getApplicationContext();
    }

    @Override
    public HttpResponse process(HttpResponse httpResponse) {
        Map<String, String> headers = ParamSigner.parseHeaders(httpResponse.getHeaders());
        if (headers != null) {
            SessionStore.getInstance().putAll(headers);
        }
        return null;
    }

    @Override
    public HttpService decode(HttpService request) {
        return null;
    }
}
