package app.permission.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.viewbinding.ViewBinding;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.battery.permission.DelegatingHandler;
import app.permission.ui.guide.model.PermissionManager;
import app.splash.base.BindingActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Permission rationale activity base class.
 * Handles permission request callback management and result notification.
 */
public abstract class StoragePermissionActivity<T extends ViewBinding> extends BindingActivity<T> {

    /**
     * Single static slot shared by every rationale activity. Each launch overwrites it, so
     * notifyGranted and notifyDenied reach only the most recently launched callback. Nothing shown
     * clears it.
     */
    public static final AtomicReference<PermissionCallback> callbackRef = new AtomicReference<>();

    /**
     * Accessor for the stored callback reference.
     */
    public static final AtomicReference getCallbackRef() {
        return callbackRef;
    }

    /**
     * Request storage permission and notify the callback on result.
     */
    public final void requestStoragePermission(PermissionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        // API 30 (R) and above asks for MANAGE_EXTERNAL_STORAGE. Lower levels ask for
        // WRITE_EXTERNAL_STORAGE.
        String targetPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;

        PermissionManager.showGuide(this, new DelegatingHandler() {
            @Override
            public void apply(boolean granted, String... permissions) {
                Intrinsics.checkNotNullParameter(permissions, "denyPermissions");
                super.apply(granted, Arrays.copyOf(permissions, permissions.length));

                // The outcome comes from a fresh check of the permission asked for, not from the
                // granted argument.
                boolean hasPermission = PermissionManager.checkPermissions(StoragePermissionActivity.this, targetPermission);
                if (hasPermission) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }, targetPermission);
    }

    /**
     * Notify granted callback.
     */
    public final void notifyGranted() {
        // This does nothing when no launch has stored a callback yet.
        PermissionCallback callback = callbackRef.get();
        if (callback != null) callback.onGranted();
    }

    /**
     * Notify denied callback.
     */
    public final void notifyDenied() {
        PermissionCallback callback = callbackRef.get();
        if (callback != null) callback.onDenied();
    }

    public static final class Launcher {

        public Launcher() {}

        /**
         * Launch permission rationale activity with callback.
         * Sets callback in static reference and starts the activity, adding FLAG_ACTIVITY_NEW_TASK
         * when the context is not an activity.
         */
        public final void launch(
                Context context,
                Class<? extends StoragePermissionActivity<?>> activityClass,
                PermissionCallback callback
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(activityClass, "activityClass");
            Intrinsics.checkNotNullParameter(callback, "callback");

            // This must be set before startActivity, so the new activity finds the callback when
            // it notifies.
            callbackRef.set(callback);

            Intent intent = new Intent(context, activityClass);
            // Android rejects startActivity from a non-Activity context unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /**
         * This only delegates to the no-argument constructor. The marker is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Launcher Companion = new Launcher(null);
}
