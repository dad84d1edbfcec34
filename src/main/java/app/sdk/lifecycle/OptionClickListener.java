/*
 * Turns a click on an option row into a call of that option's own Context action. The clicked view
 * is only null-checked, and the Context passed on is the RecyclerView's, looked up at click time
 * rather than at construction.
 */
package app.sdk.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final VipRightsFragment.Option option;
    public final RecyclerView recyclerView;

    public OptionClickListener(VipRightsFragment.Option option, RecyclerView recyclerView) {
        super(1);
        this.option = option;
        this.recyclerView = recyclerView;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    /**
     * The option and list are captured when the listener is built, so each listener runs the
     * action of the option it was made for.
     */
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1<Context, Unit> action = this.option.getOnClick();
        Context context = this.recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        action.invoke(context);
    }
}
