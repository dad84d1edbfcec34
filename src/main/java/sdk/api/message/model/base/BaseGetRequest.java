package sdk.api.message.model.base;

/** A request from WeChat that carries nothing beyond the base fields; it is always valid. */
public abstract class BaseGetRequest extends BaseReply {
    @Override
    public boolean isValid() {
        return true;
    }
}
