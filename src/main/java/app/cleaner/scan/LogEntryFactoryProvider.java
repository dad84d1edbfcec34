/*
 * Initializer for ServiceLocator2.logEntryFactory: invoke throws NullPointerException if
 * registryLock is null, otherwise constructs a new LogEntryFactory, cached by the Lazy and cast by
 * getLogEntryFactory.
 */
package app.cleaner.scan;

import app.media.loader.LogEntryFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogEntryFactoryProvider extends Lambda implements Function0 {
    public static final LogEntryFactoryProvider INSTANCE = new LogEntryFactoryProvider();

    @Override
    public Object invoke() {
        if (ServiceLocator2.registryLock == null) {
            throw null;
        }
        return new LogEntryFactory();
    }

    public LogEntryFactoryProvider() {
        super(0);
    }
}
