package app.auth.session2;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import app.data.store.sql.util.ParamSigner;
import app.login.api.Converter;
import app.SessionStore;

public class CacheStoreHandler implements Converter<Request, Response> {

    public CacheStoreHandler(Context context) {
        context.getApplicationContext();
    }

    @Override
    public Response encode(Response httpResponse) {
        Map<String, String> headers = ParamSigner.parseHeaders(httpResponse.headers());
        if (headers != null) {
            SessionStore.getInstance().putAll(headers);
        }
        return null;
    }

    @Override
    public Request convert(Request request) {
        return null;
    }
}
