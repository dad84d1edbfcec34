/*
 * A do-nothing click over a View: invoke passes the view to onClick, which only fails fast on
 * null, so any non-null view yields Unit.INSTANCE with no side effect.
 */
package app.sdk.lifecycle;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopViewAction extends Lambda<Unit> implements Function1<View, Unit> {

    public static final NoopViewAction INSTANCE = new NoopViewAction();

    public NoopViewAction() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
