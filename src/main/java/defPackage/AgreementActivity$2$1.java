/*
 * A zero-argument callback that finishes the captured AgreementActivity when invoked and returns
 * Unit. It is handed to the second agreement dialog as its finishing action.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgreementActivity$2$1 extends Lambda implements Function0 {
    public final AgreementActivity this$0;

    public AgreementActivity$2$1(AgreementActivity agreementActivity) {
        super(0);
        this.this$0 = agreementActivity;
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        this.this$0.finish();
    }
}
