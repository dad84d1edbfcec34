/*
 * A stateless no-argument cancel action for the first rationale dialog: it stores 1 through
 * SettingWritePermission.setSettingValue and then reports a denial to the callback held by
 * RationaleFlow.
 */
package app.core.core.permission.rationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.SettingWritePermission;
import app.permission.dialog.PermissionCallback;

public final class RationaleCancelledAction extends Lambda<Unit> implements Function0<Unit> {

    public static final RationaleCancelledAction INSTANCE = new RationaleCancelledAction();

    public RationaleCancelledAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        cancel();
        return Unit.INSTANCE;
    }

    public final void cancel() {
        // The value is written even when no callback is registered, and before any onDenied
        // listener runs.
        SettingWritePermission.INSTANCE.setSettingValue(1);
        PermissionCallback cb = RationaleFlow.getCallback();
        if (cb != null) {
            cb.onDenied();
        }
    }
}
