/*
 * Wires the rights feature by registering the shared base-info supplier with
 * AttributionObservable, then installing a new InitListener in ListenerHolder.
 */
package app.equity.rights;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.codec.stream.AttributionObservable;

public final class RightsInitializer {
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AttributionObservable.setBaseInfoProvider(BaseInfoSupplier.instance);
        // Each call replaces any earlier listener.
        ListenerHolder.setListener(context, new InitListener());
    }

    public static final RightsInitializer instance = new RightsInitializer();
}
