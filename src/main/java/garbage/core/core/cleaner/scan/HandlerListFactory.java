/*
 * Supplies the initializer for GarbageScanner's lazy handler list: invoke returns a new empty
 * ArrayList, and the synchronized lazy holder calls it at most once, so each scanner gets its own
 * list.
 */
package garbage.core.core.cleaner.scan;

import java.util.ArrayList;
import java.util.List;

import app.clean.model.CleanCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerListFactory extends Lambda<List<CleanCallback>> implements Function0<List<CleanCallback>> {
    public static final HandlerListFactory INSTANCE = new HandlerListFactory();

    public HandlerListFactory() {
        super(0);
    }

    @Override
    public final List<CleanCallback> invoke() {
        return new ArrayList<>();
    }
}
