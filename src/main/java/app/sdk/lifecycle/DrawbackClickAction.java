package app.sdk.lifecycle;

import android.content.Context;

import app.sdk.battery.VipService;
import net.ads.request.params.bundle.AdRequestParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawbackClickAction extends Lambda<Unit> implements Function1<Context, Unit> {

    public static final DrawbackClickAction INSTANCE = new DrawbackClickAction();

    public DrawbackClickAction() {
        super(1);
    }

    @Override
    public Unit invoke(Context context) {
        onClick(context);
        return Unit.INSTANCE;
    }

    /**
     * Opens the refund page first, then reports an event of kind "application_drawback". The event
     * is not kept, so nothing here waits for it or cancels it.
     */
    public final void onClick(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        VipService.Companion.getInstance().openRefund(context);
        AdRequestParams params = new AdRequestParams();
        params.setKind("application_drawback");
        params.build().load();
    }
}
