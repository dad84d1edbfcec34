/*
 * Fills a caller-supplied JSONObject with paging request fields, acting as a one-argument Kotlin
 * function that callers build once and invoke per object. The timestamp is fixed at construction,
 * while the equity name is looked up during each fill.
 */
package app.config.core;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageQueryAction
        extends Lambda
        implements Function1 {

    @Override
    public Object invoke(Object obj){
        fill((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it){
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            // Fixed when this action is built, so invoking the same instance twice writes the same
            // time.
            it.put("timestamp", timestamp);
            it.put("signature", signature);
            it.put("appId", appId);
            it.put("userId", userId);
            it.put("page", page);
            it.put("pageSize", pageSize);
            // Read at fill time rather than stored, so a change in VipRepository between calls
            // shows up in the next request.
            it.put("equityName", VipRepository.access$getEquityName(VipRepository.INSTANCE));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PageQueryAction(long timestamp, String signature, String appId, String userId, int page, int pageSize) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        this.timestamp = timestamp;
        this.signature = signature;
        this.appId = appId;
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public final long timestamp;
    public final String signature;
    public final String appId;
    public final String userId;
    public final int page;
    public final int pageSize;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
