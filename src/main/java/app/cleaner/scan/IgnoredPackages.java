/*
 * Holds a set of package names, built lazily from IgnoredPackages$1.
 */
package app.cleaner.scan;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IgnoredPackages {

    /** 预置包名集合，首次访问时创建。 */
    public static final Lazy<HashSet<String>> packages;

    static {
        packages = LazyKt.lazy(IgnoredPackages$1.INSTANCE);
    }
}
