/*
 * A one-argument function over a Context that does nothing except reject null. It can fill a
 * Context click slot with an action that has no effect, and one shared INSTANCE suffices because
 * it keeps no state.
 */
package app.sdk.lifecycle;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopContextAction extends Lambda<Unit> implements Function1<Context, Unit> {

    public static final NoopContextAction INSTANCE = new NoopContextAction();

    public NoopContextAction() {
        super(1);
    }

    @Override
    public Unit invoke(Context context) {
        onClick(context);
        return Unit.INSTANCE;
    }

    public final void onClick(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
