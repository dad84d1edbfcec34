/*
 * Kotlin one-argument function object over Context: invoke runs the Kotlin not-null parameter
 * check, which throws on a null context, then returns the Unit singleton, and INSTANCE lets
 * callers share one object.
 */
package app.ui.screen.paidmine;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Context callback whose only work is the null check of its argument.
public final class ContextCheck extends Lambda<Unit> implements Function1<Context, Unit> {
    public static final ContextCheck INSTANCE = new ContextCheck();

    public ContextCheck() {
        super(1);
    }

    public final void checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Unit invoke(Context context) {
        checkContext(context);
        return Unit.INSTANCE;
    }
}
