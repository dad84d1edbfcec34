package garbage.core.core.cleaner.scan;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the empty listener list that the synchronized lazy creates once per observable.
 */
public final class ListenerListFactory extends Lambda<List<ScanResultListener>> implements Function0<List<ScanResultListener>> {
    public static final ListenerListFactory INSTANCE = new ListenerListFactory();

    public ListenerListFactory() {
        super(0);
    }

    @Override
    public final List<ScanResultListener> invoke() {
        return new ArrayList<>();
    }
}
