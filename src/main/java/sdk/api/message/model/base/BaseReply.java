package sdk.api.message.model.base;

import app.request.message.model.base.BaseRequest;

/** Base of the requests WeChat sends to the app: the message base, valid as its fields say. */
public abstract class BaseReply extends BaseRequest {
    public abstract boolean isValid();

    @Override
    public boolean checkArgs() {
        return isValid();
    }
}
