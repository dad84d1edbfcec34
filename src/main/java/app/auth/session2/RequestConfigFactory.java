package app.auth.session2;

import android.content.Context;
import android.text.TextUtils;

import app.account.model.AccountRecord;
import app.account.sync.AccountRepository;
import app.data.store.sql.schema.BroadcastSender;
import app.data.store.sql.util.ProviderResultParser;
import app.core.security.util.StringDecoder;
import app.remote.ApiException;
import app.remote.ResponseParser;
import app.SessionStore;
import app.base.net.SdkFacade;

public class RequestConfigFactory extends ResponseParser<AccountRecord> {

    public int flags;
    public final String appKey = SdkFacade.getAppKey();

    public RequestConfigFactory(Context context, int flags) {
        super(context);
        this.flags = flags;
    }

    @Override
    public AccountRecord parseData(String data) throws ApiException {
        AccountRecord config = AccountRepository.queryByKeys(context, appKey, SessionStore.getInstance().getSessionKey(), flags);
        String token = SessionStore.getInstance().getToken();
        String uid = SessionStore.getInstance().getDeviceId();
        if (!ProviderResultParser.isValid(config)) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(token)) {
            config.accessToken = token;
        }
        if (uid == null) {
            AccountRecord cachedConfig = AccountRepository.queryFirst(context);
            if (cachedConfig != null && cachedConfig.deviceId != null) {
                uid = cachedConfig.deviceId;
            }
        }
        config.deviceId = uid;
        if (SessionStore.getInstance().isLoggedIn()) {
            BroadcastSender.send(context, StringDecoder.decode(""));
        } else {
            BroadcastSender.send(context, StringDecoder.decode(""));
        }
        return config;
    }
}
