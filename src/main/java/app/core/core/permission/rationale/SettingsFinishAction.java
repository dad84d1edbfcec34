/*
 * The no-argument cancel action of the second rationale dialog: it reports a denial through
 * RationaleFlow's callback, if one is set, and finishes the activity that SecondRationaleHandler
 * captured.
 */
package app.core.core.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionCallback;

public final class SettingsFinishAction extends Lambda<Unit> implements Function0<Unit> {

    public final Activity activity;

    public SettingsFinishAction(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        finishSettings();
        return Unit.INSTANCE;
    }

    public final void finishSettings() {
        PermissionCallback cb = RationaleFlow.getCallback();
        if (cb != null) {
            cb.onDenied();
        }
        // The activity is finished even when no callback exists, after any denial has been
        // reported.
        this.activity.finish();
    }
}
