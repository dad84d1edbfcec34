package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.base.net.SdkFacade;

/**
 * Helpers of PermissionRequester: the permission check, the package that hosts the requests, and
 * the calls to a target's methods annotated with @Retryable, @Throttled, @Cacheable or @Timed whose
 * value is the request code.
 */
public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * PERMISSION_GRANTED (0); 1 when an Activity may no longer ask for it (refused for good);
     * otherwise -1.
     */
    public static int checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return PackageManager.PERMISSION_GRANTED;
        }
        if (context instanceof Activity && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            return 1;
        }
        return PackageManager.PERMISSION_DENIED;
    }

    /** Requests are answered inside this app (through ActivityLocator's page). */
    public static String packageName() {
        return SdkFacade.getContext().getPackageName();
    }

    public static void invoke(Object target, int requestCode, Class<? extends Annotation> type, String[] permissions) {
        call(target, requestCode, type, permissions);
    }

    public static void invokeWithCallback(Object target, int requestCode, Class<? extends Annotation> type, ActionCallback callback) {
        call(target, requestCode, type, callback);
    }

    /** Calls each method of the target carrying the annotation with this request code, with the argument if it takes one. */
    private static void call(Object target, int requestCode, Class<? extends Annotation> type, Object argument) {
        if (target == null) {
            return;
        }
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null) {
                continue;
            }
            try {
                if ((Integer) type.getMethod("value").invoke(annotation) != requestCode) {
                    continue;
                }
                method.setAccessible(true);
                if (method.getParameterTypes().length == 0) {
                    method.invoke(target);
                } else {
                    method.invoke(target, argument);
                }
            } catch (Exception e) {
                throw new IllegalStateException("calling " + method, e);
            }
        }
    }
}
