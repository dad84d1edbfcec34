package sdk.api.message.model.base;

import android.os.Bundle;

/** Base of the requests WeChat sends to the app: the command type and the transaction id. */
public abstract class BaseReply {
    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean isValid();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
        bundle.putString("_wxapi_basereq_openid", openId);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("_wxapi_basereq_transaction");
        openId = bundle.getString("_wxapi_basereq_openid");
    }
}
