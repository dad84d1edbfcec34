/*
 * Shows a storage-permission screen. The throttled agree button asks the StoragePermissionActivity
 * base to request storage permission and passes a PrivacyAgreeActivity$1$1 callback. That callback
 * finishes this screen and reports the result to the base as granted or denied. Back just
 * finishes. The static methods let the callback class reach the inherited methods: showRationale
 * starts the request, requestPermission runs notifyGranted, and showPermissionDialog runs
 * notifyDenied.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.WriteStoragePermissionActivityBinding;
import app.permission.dialog.StoragePermissionActivity;
import app.permission.dialog.PermissionCallback;
import app.common.core.activity.ActivitySetup;
import app.clean.group.ViewClickKt;

public final class PrivacyAgreeActivity extends StoragePermissionActivity<WriteStoragePermissionActivityBinding> {

    @Override
    public WriteStoragePermissionActivityBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WriteStoragePermissionActivityBinding inflate = WriteStoragePermissionActivityBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void bindView(WriteStoragePermissionActivityBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // prepare runs before apply, the same order UserAgreeActivity and AgreementActivity2
        // use.
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        TextView textView = binding.agreeBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.agreeBtn");
        final class AgreeClickAction extends Lambda implements Function1 {
            AgreeClickAction() {
                super(1);
            }

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The outer instance is captured so the callback can finish it and report to it
                // later.
                PrivacyAgreeActivity activity = PrivacyAgreeActivity.this;
                // The callback finishes the activity in both cases. Accept then runs
                // notifyGranted, and deny runs notifyDenied.
                PrivacyAgreeActivity.showRationale(activity, new PrivacyAgreeActivity$1$1(activity));
            }

            @Override
            public Object invoke(Object obj) {
                handleClick((View) obj);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.clickThrottle(textView, 0L, new AgreeClickAction(), 1, null);
        // Back uses a plain listener rather than the throttled helper and goes through the static
        // onBackClicked.
        binding.ivBack.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * The activity is checked for null, then finished without any permission result being
     * reported.
     */
    public static final void onBackClicked(PrivacyAgreeActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    // Static bridges used by the agreement callback to reach the inherited actions
    public static final void showPermissionDialog(PrivacyAgreeActivity activity) {
        // This method only reports denial; it is reached from the callback's onDenied.
        activity.notifyDenied();
    }

    public static final void requestPermission(PrivacyAgreeActivity activity) {
        // This method only reports a grant; it is reached from the callback's onGranted.
        activity.notifyGranted();
    }

    public static final void showRationale(PrivacyAgreeActivity activity, PermissionCallback callback) {
        // The callback object is handed straight to the base request and is not stored here.
        activity.requestStoragePermission(callback);
    }
}
