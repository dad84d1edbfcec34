package app.auth.session2;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import app.account.model.AccountRecord;
import app.account.sync.AccountRepository;
import app.data.store.sql.util.ParamSigner;
import app.data.store.sql.util.ProviderResultParser;
import app.data.store.sql.util.UserAgent;
import app.auth.sdk.remote.BaseWorker;
import app.core.security.util.StringDecoder;

public class SignedRequestInterceptor extends BaseWorker {

    public AccountRecord config;
    public Context context;

    public SignedRequestInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request process(Request request) {
        Request.Builder headers = request.newBuilder();
        AccountRecord config = this.config;
        if (config == null) {
            config = AccountRepository.queryFirst(context);
        }
        String deviceId = ProviderResultParser.getSecondaryValue(config);
        String accessToken = ProviderResultParser.getPrimaryValue(config);
        String keyId = ProviderResultParser.getTertiaryValue(config);
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(keyId)) {
            RequestBody params = request.body();
            String signedUid = null;
            if (params == null) {
                signedUid = StringDecoder.decode("").concat(deviceId);
            } else {
                try {
                    Buffer bodyBuilder = new Buffer();
                    params.writeTo(bodyBuilder);
                    Charset encoding = Charset.forName(StringDecoder.decode(""));
                    MediaType mediaType = params.contentType();
                    if (mediaType != null) {
                        encoding = mediaType.charset(encoding);
                    }
                    signedUid = ParamSigner.buildUrl(context, accessToken, deviceId, keyId, bodyBuilder.readString(encoding), true);
                } catch (Exception e) {
                    // a failed signature leaves signedUid empty, which drops the request below
                }
            }
            if (TextUtils.isEmpty(signedUid)) {
                return null;
            }
            headers.header(StringDecoder.decode(""), signedUid);
        }
        String userAgent = UserAgent.getUserAgent();
        headers.header(StringDecoder.decode(""), userAgent);
        return headers.build();
    }

    @Override
    public String parseData(String request) {
        return null;
    }
}
