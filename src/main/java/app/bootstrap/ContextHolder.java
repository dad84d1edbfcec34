/*
 * Fetches the app context on the first getContext call and caches it, even a null, for every later
 * call.
 */
package app.bootstrap;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ContextHolder {
    public final Lazy lazyContext;

    public ContextHolder() {
        lazyContext = LazyKt.lazy(ContextHolder$1.INSTANCE);
    }

    public final Context getContext() {
        return (Context) lazyContext.getValue();

    }
}
