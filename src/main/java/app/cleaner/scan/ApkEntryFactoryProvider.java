/*
 * Zero-argument Kotlin function used to build ServiceLocator2.apkEntryFactory: invoke throws
 * NullPointerException if registryLock is null, otherwise creates a new ApkEntryFactory, which the
 * Lazy then keeps.
 */
package app.cleaner.scan;

import app.media.loader.ApkEntryFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApkEntryFactoryProvider extends Lambda implements Function0 {
    public static final ApkEntryFactoryProvider INSTANCE = new ApkEntryFactoryProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new ApkEntryFactory();
    }

    public ApkEntryFactoryProvider() {
        super(0);
    }
}
