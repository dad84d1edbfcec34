/*
 * Supplies a fresh empty mutable list of cleanup listeners on each invoke, and serves as the lazy
 * initializer for GarbageCleaner's listener queue.
 */
package app.garbage.scan;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListProvider extends Lambda<List<CleanupListener>> implements Function0<List<CleanupListener>> {
    public static final ArrayListProvider INSTANCE = new ArrayListProvider();

    @Override // kotlin.jvm.functions.Function0
    public final List<CleanupListener> invoke() {
        return new ArrayList();
    }

    public ArrayListProvider() {
        // Arity zero, matching Function0.
        super(0);
    }
}
