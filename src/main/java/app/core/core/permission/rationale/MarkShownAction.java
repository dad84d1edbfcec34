/*
 * A shared no-argument action that RationaleFlow.showRationale hands to
 * requestUsagePermissionDialog; when invoked, it reports a grant through the callback stored by
 * RationaleFlow.configure.
 */
package app.core.core.permission.rationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionCallback;

public final class MarkShownAction extends Lambda<Unit> implements Function0<Unit> {

    public static final MarkShownAction INSTANCE = new MarkShownAction();

    public MarkShownAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        notifyShown();
        return Unit.INSTANCE;
    }

    public final void notifyShown() {
        PermissionCallback cb = RationaleFlow.getCallback();
        // The callback is null until configure has run, and in that case the grant is dropped
        // without effect.
        if (cb != null) {
            cb.onGranted();
        }
    }
}
