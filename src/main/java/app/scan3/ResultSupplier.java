/*
 * Wraps the lookup of a scan engine held by ServiceLocator2 in a zero-argument Kotlin function,
 * shared through INSTANCE so it can serve as a lazy initializer.
 */
package app.scan3;

import app.scan.engine.MediaScanner;
import app.cleaner.scan.ServiceLocator2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultSupplier
extends Lambda
implements Function0 {
    public static final ResultSupplier INSTANCE = new ResultSupplier();

    @Override
    public Object invoke() {
        return (MediaScanner) ServiceLocator2.youtubeScanEngine.getValue();
    }

    public ResultSupplier() {
        // Arity zero matches the no-argument invoke.
        super(0);
    }
}
