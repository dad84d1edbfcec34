/*
 * Supplies the initializer for GarbageScanner's lazy listener list: invoke returns a new empty
 * ArrayList, and the synchronized lazy holder calls it at most once, so each scanner gets its own
 * list.
 */
package garbage.core.core.cleaner.scan;

import java.util.ArrayList;
import java.util.List;

import app.garbage.scan.ScanCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerListFactory extends Lambda<List<ScanCallback>> implements Function0<List<ScanCallback>> {
    public static final ListenerListFactory INSTANCE = new ListenerListFactory();

    public ListenerListFactory() {
        super(0);
    }

    @Override
    public final List<ScanCallback> invoke() {
        return new ArrayList<>();
    }
}
