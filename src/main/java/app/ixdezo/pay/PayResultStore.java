/*
 * Holds payment state in static fields shared process-wide, with INSTANCE accessors over them.
 * Only setLastResult rejects null; the WeChat setters accept any value. wechatSecret and prepayId
 * have setters here but are read only through their public fields.
 */
package app.ixdezo.pay;

import kotlin.jvm.internal.Intrinsics;

public final class PayResultStore {
    /**
     * Starts empty, so getLastResult returns an empty string until a value is set.
     */
    public static String lastResult = "";
    public static final PayResultStore INSTANCE = new PayResultStore();

    public final String getLastResult() {
        return lastResult;
    }

    public final void setLastResult(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        lastResult = value;
    }

    // 只校验参数，不保存
    public final void setResultMemo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    // 只校验参数，不保存
    public final void setResultInfo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    // The WeChat app id, secret and prepay id of the order being paid (set by WechatPayHelper).
    public static String wechatId = "", wechatSecret = "", prepayId = "";

    public final String getWechatId() {
        return wechatId;
    }

    public final void setWechatId(String value) {
        wechatId = value;
    }

    public final void setWechatSecret(String value) {
        wechatSecret = value;
    }

    public final void setPrepayId(String value) {
        prepayId = value;
    }
}
