/*
 * Stateless one-argument function, shared through INSTANCE, that writes the app id from DeviceInfo
 * into a given JSONObject under "appId" and returns Unit. The id is read on every call, not
 * captured when the instance is built.
 */
package app.config.core;

import org.json.JSONObject;

import app.DeviceInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AppIdParamsFiller extends Lambda implements Function1 {
    public static final AppIdParamsFiller INSTANCE = new AppIdParamsFiller();

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject $this$fill){
        try {
            Intrinsics.checkNotNullParameter($this$fill, "it");
            $this$fill.put("appId", DeviceInfo.getAppId());
        } catch (Throwable e) {
            // Rethrows whatever the null check or put raised, unwrapped, so checked exceptions
            // pass out of invoke unchanged.
            throw sneakyThrow(e);
        }
    }

    public AppIdParamsFiller() {
        super(1);
    }

    // 不包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
