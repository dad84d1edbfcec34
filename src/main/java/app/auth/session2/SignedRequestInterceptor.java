package app.auth.session2;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import net.MediaType;
import net.HttpService;
import net.FetchParams;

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
    public HttpService process(HttpService request) {
        HttpService.HttpRequest headers = request.getRequest();
        AccountRecord config = this.config;
        if (config == null) {
            config = AccountRepository.queryFirst(context);
        }
        String deviceId = ProviderResultParser.getSecondaryValue(config);
        String accessToken = ProviderResultParser.getPrimaryValue(config);
        String keyId = ProviderResultParser.getTertiaryValue(config);
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(keyId)) {
            FetchParams params = request.getParams();
            String signedUid = null;
            if (params == null) {
                signedUid = StringDecoder.decode("").concat(deviceId);
            } else {
                try {
                    Header.Builder bodyBuilder = new Header.Builder();
                    params.applyHeaders(bodyBuilder);
                    Charset encoding = Charset.forName(StringDecoder.decode(""));
                    MediaType mediaType = params.getMediaType();
                    if (mediaType != null) {
                        encoding = mediaType.getCharset(encoding);
                    }
                    signedUid = ParamSigner.buildUrl(context, accessToken, deviceId, keyId, bodyBuilder.toBytes(encoding), true);
                } catch (Exception e) {
                    // a failed signature leaves signedUid empty, which drops the request below
                }
            }
            if (TextUtils.isEmpty(signedUid)) {
                return null;
            }
            headers.setHeader(StringDecoder.decode(""), signedUid);
        }
        String userAgent = UserAgent.getUserAgent();
        headers.setHeader(StringDecoder.decode(""), userAgent);
        return headers.build();
    }

    @Override
    public String parseData(String request) {
        return null;
    }
}
