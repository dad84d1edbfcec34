/*
 * Builds the list that holds pending status callbacks. AppContext passes INSTANCE to LazyKt.lazy,
 * so invoke runs once, on the first getPendingListeners call, and yields the shared empty
 * ArrayList.
 */
package app.net.status.cache.monitor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.init.core.AttributionInfo;

public final class PendingListFactory
        extends Lambda<List<Function1<? super AttributionInfo, ? extends Unit>>>
        implements Function0<List<Function1<? super AttributionInfo, ? extends Unit>>> {
    public static final PendingListFactory INSTANCE = new PendingListFactory();

    public PendingListFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final List<Function1<? super AttributionInfo, ? extends Unit>> invoke() {
        return new ArrayList<>();
    }
}
