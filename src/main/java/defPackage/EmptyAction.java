/*
 * A no-argument Kotlin callback that does nothing and returns Unit. Its single INSTANCE serves as
 * the cancel action of the purchase confirmation dialog.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }

    public EmptyAction() {
        super(0);
    }
}
