/*
 * A one-argument Kotlin function over a Context whose only effect is a non-null check: invoke
 * passes its argument to check and then returns the shared Unit value, so callers can use INSTANCE
 * wherever a (Context) -> Unit callback is required.
 */
package app.sdk.lifecycle;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that does nothing but check that its context argument is not null.
 */
public final class AgreementContextGuard extends Lambda<Unit> implements Function1<Context, Unit> {
    public static final AgreementContextGuard INSTANCE = new AgreementContextGuard();

    public AgreementContextGuard() {
        super(1);
    }

    @Override
    public Unit invoke(Context context) {
        check(context);
        return Unit.INSTANCE;
    }

    public final void check(Context context) {
        // Throws when context is null and otherwise returns with no effect.
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
