/*
 * A no-argument Kotlin function that returns the scan engine held by ServiceLocator2; its shared
 * INSTANCE is handed to a Lazy, which calls it on first use.
 */
package app.scan3;

import app.cleaner.scan.ServiceLocator2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily supplies the scanner used by ScanController9
public final class ResultFactory extends Lambda implements Function0 {
    public static final ResultFactory INSTANCE = new ResultFactory();

    public ResultFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ServiceLocator2.viberScanEngine.getValue();
    }
}
