/*
 * A singleton no-op function of one AppContext argument, used as the default service registrant;
 * it only rejects a null context and returns Unit.
 */
package app.init.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import framework.sdk.core.registry.AppContext;

public final class ApplicationLifecycleListener$ApplicationLifecycleListenerDefaults$1 extends Lambda implements Function1 {
    public static final ApplicationLifecycleListener$ApplicationLifecycleListenerDefaults$1 INSTANCE = new ApplicationLifecycleListener$ApplicationLifecycleListenerDefaults$1();

    public ApplicationLifecycleListener$ApplicationLifecycleListenerDefaults$1() {
        super(1);
    }

    public final void invoke(AppContext context) {
        Intrinsics.checkNotNullParameter(context, "$this$null");
    }

    /**
     * The generic entry point casts its argument to AppContext, so a value of another type throws
     * ClassCastException before the typed invoke runs.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((AppContext) p1);
        return Unit.INSTANCE;
    }
}
