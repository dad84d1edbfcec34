/*
 * One-argument function that stamps a JSONObject with the timestamp, signature and app id captured
 * at construction, plus an equity name read from the shared VipRepository when fill runs. invoke
 * casts its argument to JSONObject, so an argument of any other type fails before anything is
 * written.
 */
package app.config.core;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EquityParamsFiller extends Lambda implements Function1 {
    public EquityParamsFiller(long timestamp, String signature, String appId) {
        super(1);
        this.signature = signature;
        this.timestamp = timestamp;
        this.appId = appId;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject $this$fill){
        try {
            Intrinsics.checkNotNullParameter($this$fill, "it");
            $this$fill.put("timestamp", this.timestamp);
            $this$fill.put("signature", this.signature);
            $this$fill.put("appId", this.appId);
            // Unlike the three keys above, this value is fetched on every call, so repeated fills
            // from one instance can differ if the repository's equity name changes.
            $this$fill.put("equityName", VipRepository.access$getEquityName(VipRepository.INSTANCE));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public final long timestamp;
    public final String signature;
    public final String appId;

    // 不包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
