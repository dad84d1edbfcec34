/*
 * Supplies the constant "source" as a zero-argument Kotlin function usable as a lazy initializer;
 * the shared INSTANCE holds no state.
 */
package app.battery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceLabelProvider extends Lambda implements Function0 {
    public static final SourceLabelProvider INSTANCE = new SourceLabelProvider();

    public SourceLabelProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "source";
    }
}
