/*
 * Fills the body of a refund request: a one-argument function that stores nine constructor values
 * and copies them into the JSONObject it receives, with the channel and order ids read from the
 * VipOrder. Several fields go out under differently named keys, so the put calls, not the field
 * names, define the payload and must be checked when the mapping changes.
 */
package app.config.core;

import org.json.JSONObject;

import trade.battery.matrices.ixdezo.api.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RefundParamsFiller extends Lambda implements Function1 {
    public RefundParamsFiller(long timestamp, String signature, String appId, VipOrder order, String positions, String text, String packageName, int flag, String name) {
        super(1);
        this.signature = signature;
        this.timestamp = timestamp;
        this.appId = appId;
        this.order = order;
        this.positions = positions;
        this.text = text;
        this.packageName = packageName;
        this.flag = flag;
        this.name = name;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject $this$fill) {
        try {
            Intrinsics.checkNotNullParameter($this$fill, "it");

            $this$fill.put("timestamp", this.timestamp);
            $this$fill.put("signature", this.signature);
            $this$fill.put("appId", this.appId);
            // Both ids are read from the order at fill time; a null order makes this line throw,
            // and the exception is rethrown unwrapped.
            $this$fill.put("payChannelId", this.order.getChannelId());
            $this$fill.put("orderId", this.order.getOrderId());
            $this$fill.put("userName", this.positions);
            $this$fill.put("phone", this.text);
            $this$fill.put("appName", this.packageName);
            // The int flag is sent as refundReason, while refundType on the next line is the same
            // 6 for every instance, whatever the constructor received.
            $this$fill.put("refundReason", this.flag);
            $this$fill.put("refundType", 6);
            $this$fill.put("suggestOrComplaints", this.name);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final long timestamp;
    public final String signature;
    public final String appId;
    public final VipOrder order;
    public final String positions;
    public final String text;
    public final String packageName;
    public final int flag;
    public final String name;

    // 不包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
