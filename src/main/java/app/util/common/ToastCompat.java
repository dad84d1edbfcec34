/*
 * showToast routes each request by API level. On API 25 it wraps the request in a ToastTask and
 * posts it to the main thread, through the activity if it is still alive or otherwise through a
 * Handler on the context's main Looper. The task reuses the static currentToast and wraps its
 * internal handler in SafeHandler through reflection. It then sets the gravity and shows the
 * toast. Other levels show a plain new toast at once. The reflected Field handles are resolved
 * once and cached in static state shared by every hook call.
 */
package app.util.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Shows toasts. On API 25 a single reused toast is shown on the main thread, and on API 24/25
 * the toast's internal handler is wrapped so exceptions raised while handling its messages are swallowed.
 */
public class ToastCompat {
    /**
     * Reflective handles to Toast's mTN field and to that object's mHandler field; they are usable
     * only after hookInitialized becomes true.
     */
    public static Field tnField;
    public static Field handlerField;
    /**
     * Set only after both lookups succeed. If a lookup throws, it stays false and the next hook
     * call retries.
     */
    public static boolean hookInitialized;
    /**
     * One toast shared across API 25 requests, so a new message replaces the text and duration of
     * the existing toast instead of creating another.
     */
    public static Toast currentToast;


    public static class ToastTask implements Runnable {
        public Context context;
        public int duration;
        public CharSequence message;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER;
        public int xOffset = 0;
        public int yOffset = 0;


        public ToastTask(Context context, CharSequence message, int duration) {
            // The default placement is bottom-centre, raised 64 dp; at density 2.0 that is a 128
            // px offset.
            this(context, message, duration, Gravity.BOTTOM | Gravity.CENTER, 0, dp(context, 64f));
        }

        public ToastTask(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.message = message;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                if (getCurrentToast() == null) {
                    // The toast is built from the application context, so the cached toast does
                    // not hold the first caller's Context.
                    setCurrentToast(Toast.makeText(context.getApplicationContext(), message, duration));
                } else {
                    getCurrentToast().setText(message);
                    getCurrentToast().setDuration(duration);
                }
                // Runs on every show, so a reused toast has its current handler wrapped again, and
                // each new SafeHandler wraps the previous one.
                applyHook(getCurrentToast());
                getCurrentToast().setGravity(gravity, xOffset, yOffset);
                getCurrentToast().show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static Toast setCurrentToast(Toast currentToast) {
        ToastCompat.currentToast = currentToast;
        return currentToast;
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        // Only API 25 goes through the reused, hooked toast
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastTask toastTask = new ToastTask(context, message, duration);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing or destroyed activity gets no toast; the request is dropped without
                // notice.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastTask);
                }
            } else {
                // Non-activity contexts post through a fresh Handler on their main Looper, so the
                // toast is still built on the main thread when called from a worker thread.
                new Handler(context.getMainLooper()).post(toastTask);
            }
        } else {
            // Other API levels create a new toast with the caller's own context on the calling
            // thread, with no reuse and no hook.
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * hook Toast mHandler
     */
    @SuppressWarnings("JavaReflectionMemberAccess")
    public static void hookToast(Toast toast) {
        // Returns early outside API 24 and 25, so applyHook does nothing there.
        if (!needsHook()) {
            return;
        }
        try {
            if (!hookInitialized) {
                // Finds Toast's private mTN field, then finds mHandler on that field's declared
                // type. Any failure, such as a missing field, is swallowed and the toast is shown
                // unhooked.
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                hookInitialized = true;
            }

            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // Replaces the toast's internal handler with a SafeHandler that delegates to the
            // previous one.
            handlerField.set(tn, new SafeHandler(preHandler));
        } catch (Exception ignored) {
        }
    }

    public static boolean needsHook() {
        int sdkInt = Build.VERSION.SDK_INT;
        // True only for API 24 (N) and 25 (N_MR1). Because showToast uses the hook only on 25, the
        // N case applies only to direct hookToast or applyHook callers.
        return sdkInt == Build.VERSION_CODES.N_MR1 || sdkInt == Build.VERSION_CODES.N;
    }

    public static class SafeHandler extends Handler {

        public Handler target;

        /**
         * The Handler superclass is built without a Looper argument, so it binds to the
         * constructing thread's Looper; ToastTask constructs it on the main thread.
         */
        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Exceptions thrown while dispatching, whether from handleMessage or from a
                // message callback, are discarded without logging.
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Calls the wrapped handler's handleMessage directly, bypassing its own dispatch.
                // A null target makes every message a no-op, and errors raised here are printed.
                if (target != null) {
                    target.handleMessage(msg);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void applyHook(Toast toast) {
        hookToast(toast);
    }

    public static int dp(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dipToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.75 is 17.5,
        // plus 0.5 gives 18.
        return (int) (value * scale + 0.5f);
    }
}
