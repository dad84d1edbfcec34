/*
 * Holds the ten string fields of a WeChat payment order, fixed at construction and compared by
 * value over all ten. Only four of them have getters; WechatPayHelper reads those four and
 * generates its own nonce, timestamp and sign. The no-argument constructor routes through the mask
 * constructor with every bit set, which gives an instance whose fields are all empty strings.
 * hashCode calls each field's hashCode directly, so it needs all ten fields to be non-null. The
 * mask constructor guarantees that only for the arguments its bits replace.
 */
package app.ixdezo.pay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WechatPayRes {
    /**
     * The fields are public final, so callers can also read them directly without getters.
     */
    public final String wechatId;
    public final String wechatSecret;
    public final String partnerId;
    public final String prepayId;
    public final String packageValue;
    public final String nonceStr;
    public final String timeStamp;
    public final String sign;
    public final String signType;
    public final String extData;

    /**
     * Stores each argument exactly as given, null included.
     */
    public WechatPayRes(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData) {
        this.wechatId = wechatId;
        this.wechatSecret = wechatSecret;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.signType = signType;
        this.extData = extData;
    }

    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getWechatId() {
        return this.wechatId;
    }

    public final String getWechatSecret() {
        return this.wechatSecret;
    }

    // Each set bit in the mask replaces the matching argument with an empty string
    public WechatPayRes(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 8 replaces only prepayId, and mask 3 replaces wechatId and
        // wechatSecret. Each argument whose bit is clear is kept as passed.
        this((i & 1) != 0 ? "" : wechatId, (i & 2) != 0 ? "" : wechatSecret, (i & 4) != 0 ? "" : partnerId, (i & 8) != 0 ? "" : prepayId, (i & 16) != 0 ? "" : packageValue, (i & 32) != 0 ? "" : nonceStr, (i & 64) != 0 ? "" : timeStamp, (i & 128) != 0 ? "" : sign, (i & 256) != 0 ? "" : signType, (i & 512) == 0 ? extData : "");
    }

    public WechatPayRes() {
        // The mask 1023 equals 1+2+4+…+512, which sets all ten bits. Every null passed here is
        // therefore replaced by "".
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object o) {
        // Same reference: equal without comparing any fields.
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null. The class is final, so only WechatPayRes
        // instances get past this check.
        if (!(o instanceof WechatPayRes)) {
            return false;
        }
        WechatPayRes that = (WechatPayRes) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Fields are
        // compared in declaration order, stopping at the first difference.
        if (!Intrinsics.areEqual(this.wechatId, that.wechatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wechatSecret, that.wechatSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerId, that.partnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepayId, that.prepayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageValue, that.packageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, that.nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, that.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, that.sign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signType, that.signType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extData, that.extData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order, multiplying the running value by 31 before
        // adding the next hash. With two fields a and b this gives a*31+b. int overflow wraps, and
        // equal objects give equal results.
        return (((((((((((((((((this.wechatId.hashCode() * 31) + this.wechatSecret.hashCode()) * 31) + this.partnerId.hashCode()) * 31) + this.prepayId.hashCode()) * 31) + this.packageValue.hashCode()) * 31) + this.nonceStr.hashCode()) * 31) + this.timeStamp.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.signType.hashCode()) * 31) + this.extData.hashCode();
    }

    @Override
    public String toString() {
        // The secret is printed as ***, so logging res, as WechatPayHelper.pay does, leaves it
        // out. All other fields, sign included, appear as stored.
        return "WechatPayRes(wechatId=" + this.wechatId + ", wechatSecret=***" + ", partnerId=" + this.partnerId + ", prepayId=" + this.prepayId + ", packageValue=" + this.packageValue + ", nonceStr=" + this.nonceStr + ", timeStamp=" + this.timeStamp + ", sign=" + this.sign + ", signType=" + this.signType + ", extData=" + this.extData + ")";
    }
}
