/*
 * Relays a click on a rights entry to that entry's click function. It passes the Context captured
 * when the listener was built, and only null-checks the clicked view.
 */
package app.sdk.lifecycle;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RightsClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final VipRightsFragment.Rights rights;
    public final Context context;

    public RightsClickListener(VipRightsFragment.Rights rights, Context context) {
        super(1);
        this.rights = rights;
        this.context = context;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The function is fetched from rights on every click rather than cached, so whatever
        // getClickListener returns at that moment runs.
        rights.getClickListener().invoke(context);
    }
}
