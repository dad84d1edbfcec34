/*
 * Supplies extra lifecycle listeners; the Defaults helper's collect checks its argument for null
 * and otherwise ignores it, always returning an empty list.
 */
package app.init.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public interface ModuleCollector {

    List<ApplicationLifecycleListener> collect();

    static final class Defaults {
        public static List<ApplicationLifecycleListener> collect(ModuleCollector collector) {
            Intrinsics.checkNotNullParameter(collector, "this");
            return CollectionsKt.emptyList();
        }
    }
}
