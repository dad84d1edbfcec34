/*
 * A stateless, zero-argument function shared through INSTANCE that returns the app context;
 * ContextHolder uses it to start its lazy value.
 */
package app.bootstrap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextHolder$1 extends Lambda implements Function0 {
    public static final ContextHolder$1 INSTANCE = new ContextHolder$1();

    @Override
    public Object invoke() {
        return app.clean.junk.AppContext.context();
    }

    public ContextHolder$1() {
        super(0);
    }
}
