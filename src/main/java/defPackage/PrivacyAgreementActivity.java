/*
 * Shows a permission screen whose access button requests storage permissions and, on success, runs
 * a callback kept in a static field. bindView attaches onAgreeClick to tvAccess and onBackClick to
 * ivBack; each static handler receives the activity explicitly. The agree path reads agreeAction
 * through Companion.getAgreeAction, which delegates to getStoredAgreeAction. It finishes the
 * activity whether or not an action is set.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.StoragePermissions;
import app.ui.binding.PermissionLayoutBinding;
import app.splash.base.BindingActivity;

public final class PrivacyAgreementActivity extends BindingActivity<PermissionLayoutBinding> {
    /**
     * Static, so one callback is shared across instances; this file only reads it, and a null
     * value makes agreement just close the screen.
     */
    public static Function0<Unit> agreeAction;
    public static final Companion companion = new Companion(null);

    /**
     * Back closes the screen without running agreeAction.
     */
    public static final void onBackClick(PrivacyAgreementActivity privacyAgreementActivity, View view) {
        Intrinsics.checkNotNullParameter(privacyAgreementActivity, "this$0");
        privacyAgreementActivity.finish();
    }

    // Static accessor the companion reads the stored action through.
    public static final Function0<Unit> getStoredAgreeAction() {
        return agreeAction;
    }

    public static final void onAgreeClick(PrivacyAgreementActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Grant path: runs the stored action first, then finishes, so the action executes while
        // the activity is still alive.
        final class Agree extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                Function0<Unit> action = PrivacyAgreementActivity.companion.getAgreeAction();
                if (action != null) {
                    action.invoke();
                }
                activity.finish();
            }

            public Agree() {
                super(0);
            }
        }
        // Refusal path: finishes without touching agreeAction.
        final class Cancel extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                activity.finish();
            }

            public Cancel() {
                super(0);
            }
        }
        // StoragePermissions decides which callback runs; neither is invoked here directly.
        StoragePermissions.Companion.request(activity, new Agree(), new Cancel());
    }

    @Override
    public void bindView(PermissionLayoutBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.tvAccess.setOnClickListener(view -> onAgreeClick(this, view));
        binding.ivBack.setOnClickListener(view -> onBackClick(this, view));
    }

    @Override
    public PermissionLayoutBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PermissionLayoutBinding inflate = PermissionLayoutBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Reads the static field at call time, so a value set after the request started is still
         * used.
         */
        public final Function0<Unit> getAgreeAction() {
            return PrivacyAgreementActivity.getStoredAgreeAction();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
