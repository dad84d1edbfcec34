/*
 * Builds the body of a payment request: a one-argument function holding the app id, signature,
 * user, channel, goods id, a nested base JSONObject and a string map, and copying them all into
 * the JSONObject it receives. The timestamp comes from the clock at fill time, not at
 * construction. Entries of extraParams are written last, so any key they share with a fixed field
 * replaces that field's value.
 */
package app.config.core;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 支付参数填充器Lambda
 * <p>向json传入支付参数</p>
 */
public final class PaymentParamsFiller extends Lambda implements Function1 {
    public PaymentParamsFiller(String appId, String signature, String userId, String channelId, String goodsId, JSONObject baseParam, Map<String, String> extraParams) {
        super(1);
        this.appId = appId;
        this.signature = signature;
        this.userId = userId;
        this.channelId = channelId;
        this.goodsId = goodsId;
        this.baseParam = baseParam;
        this.extraParams = extraParams;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    /**
     * 填充支付参数到json中
     * @param $this$fill
     */
    public final void fill(JSONObject $this$fill) {
        try {
            Intrinsics.checkNotNullParameter($this$fill, "it");

            $this$fill.put("appId", this.appId);
            $this$fill.put("signature", this.signature);
            $this$fill.put("userId", this.userId);
            $this$fill.put("channelId", this.channelId);
            $this$fill.put("goodsId", this.goodsId);
            // Milliseconds since the epoch, read on each fill, so two fills from one instance
            // carry different timestamps.
            $this$fill.put("timestamp", System.currentTimeMillis());
            // The whole JSONObject is nested as one value, not merged key by key.
            $this$fill.put("baseParam", this.baseParam);

            // 遍历extraParams，将所有key-value对添加到JSON对象中
            for (Map.Entry<String, String> entry : this.extraParams.entrySet()) {
                $this$fill.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String appId;          // 应用ID
    public final String signature;      // 签名
    public final String userId;         // 用户ID
    public final String channelId;      // 渠道ID
    public final String goodsId;        // 商品ID
    public final JSONObject baseParam;  // 基础参数
    public final Map<String, String> extraParams;      // 额外参数

    // 不包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
