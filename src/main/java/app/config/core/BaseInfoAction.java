/*
 * Fills a caller-supplied JSONObject with a signature, the current time in milliseconds, app and
 * user ids and a nested base-info object. It acts as a one-argument Kotlin function wherever a
 * JSON builder lambda is expected.
 */
package app.config.core;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseInfoAction
        extends Lambda
        implements Function1 {

    @Override
    public Object invoke(Object obj){
        fill((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            it.put("signature", signature);
            // Read on every call, so each fill gets a fresh time.
            it.put("timestamp", System.currentTimeMillis());
            it.put("appId", appId);
            it.put("userId", userId);
            it.put("base_info", baseInfo);
        } catch (Throwable e) {
            // rethrow never returns normally; the throw keyword only marks this path as ending, so
            // the original Throwable, such as a JSONException from put, leaves unwrapped.
            throw rethrow(e);
        }
    }

    public BaseInfoAction(String signature, String appId, String userId, JSONObject baseInfo){
        super(1);
        this.signature = signature;
        this.appId = appId;
        this.userId = userId;
        this.baseInfo = baseInfo;
    }

    public final String signature;
    public final String appId;
    public final String userId;
    public final JSONObject baseInfo;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
