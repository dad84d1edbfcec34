package app.init.core;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Runs the privacy-agreed callbacks once per process, whichever path reaches it first. */
public final class OnceRunner {
    public static final OnceRunner INSTANCE = new OnceRunner();
    public static final AtomicBoolean ran = new AtomicBoolean(false);

    public final void runOnce(Function0<?> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (ran.compareAndSet(false, true)) {
            action.invoke();
        }
    }
}
